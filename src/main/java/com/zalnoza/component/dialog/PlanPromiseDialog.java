/*
 * Presents a list of promise entries in a bottom sheet whose height is the screen height minus a
 * fixed dimension. The list comes in through setPromiseList, normally via newBuilder, and is added
 * to a new adapter when the view is built. The close icon dismisses the sheet.
 */
package com.zalnoza.component.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;
import com.zalnoza.component.function.home.adapter.PlanDetailPromiseAdapter;

import java.util.List;

public class PlanPromiseDialog extends BaseBottomSheetBuilder {
    private List<CoursePlanResponseEntity.PromiseList> promiseList;

    public static BaseBottomSheetDialog newBuilder(Activity context, List<CoursePlanResponseEntity.PromiseList> promiseList) {
        return new PlanPromiseDialog(context).setPromiseList(promiseList).build();
    }

    public PlanPromiseDialog(Context mContext) {
        super(mContext);
    }

    @Override
    protected View buildView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_plan_promise, null);

        // For example, a 2000 px screen with a 300 px dimension gives a 1700 px sheet.
        int height = ScreenUtils.getScreenHeight(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_200);

        setHeight(height);
        setHeight(height);

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        PlanDetailPromiseAdapter adapter = new PlanDetailPromiseAdapter();
        recyclerView.setAdapter(adapter);
        // The whole stored list is added in one call at build time, so setPromiseList has to run
        // before build.
        adapter.addData(promiseList);
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> mDialog.dismiss());
        return contentView;
    }

    /**
     * Keeps the caller's list reference and returns this for chaining.
     */
    public PlanPromiseDialog setPromiseList(List<CoursePlanResponseEntity.PromiseList> promiseList) {
        this.promiseList = promiseList;
        return this;
    }

}
