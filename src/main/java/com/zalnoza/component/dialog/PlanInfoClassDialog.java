/*
 * Builds a bottom sheet that lists course classes followed by offline items, all shown as rows of
 * one adapter. Callers set both lists through the chained setters, usually via newBuilder, before
 * build, because buildView reads the two fields only when it creates the view. Each offline item
 * becomes a class bean that carries just a name and a price, so the adapter handles a single row
 * type. The close icon dismisses the sheet.
 */
package com.zalnoza.component.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;
import com.zalnoza.component.function.home.adapter.CoursePlanClassAdapter;

import java.util.List;

public class PlanInfoClassDialog extends BaseBottomSheetBuilder {
    private List<CoursePlanResponseEntity.CourseClassBean> mList;
    private List<CoursePlanResponseEntity.OfflineBean> mOfflineList;

    /**
     * Both setters run before build, so the lists are already stored when the dialog is produced
     * from this builder.
     */
    public static BaseBottomSheetDialog newBuilder(Activity context
            , List<CoursePlanResponseEntity.CourseClassBean> courseClassList
            , List<CoursePlanResponseEntity.OfflineBean> offlineBeans) {
        return new PlanInfoClassDialog(context).setCourseClassList(courseClassList)
                .setOfflineList(offlineBeans)
                .build();
    }

    public PlanInfoClassDialog(Context mContext) {
        super(mContext);
    }

    @Override
    protected View buildView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_plan_class, null);

        // The sheet is as tall as the screen minus a fixed dimension; for example, a 2000 px
        // screen with a 300 px dimension gives a 1700 px sheet.
        int height = ScreenUtils.getScreenHeight(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_200);
        setHeight(height);
        setHeight(height);
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> mDialog.dismiss());

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CoursePlanClassAdapter adapter = new CoursePlanClassAdapter();
        recyclerView.setAdapter(adapter);
        // Class rows go in first, so the offline rows appended below come after every class row.
        adapter.setList(mList);
        // A null or empty offline list leaves only the class rows, and no extra refresh is issued.
        if (mOfflineList != null && mOfflineList.size() > 0) {
            for (CoursePlanResponseEntity.OfflineBean bean : mOfflineList) {
                CoursePlanResponseEntity.CourseClassBean classBean = new CoursePlanResponseEntity.CourseClassBean();
                classBean.setClassName(bean.getOfflineName());
                // The price is turned into text and parsed back as a double, so whatever numeric
                // type the getter returns ends up as a double; text that does not parse as a
                // number throws NumberFormatException.
                classBean.setClassPrice(Double.parseDouble(String.valueOf(bean.getClassPrice())));
                adapter.addData(classBean);
            }
            adapter.notifyDataSetChanged();
        }
        // Removing any decoration at index 0 first means this method adds exactly one divider and
        // never stacks a second one.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.divider)));
        recyclerView.addItemDecoration(itemDecoration);

        return contentView;
    }

    /**
     * Keeps the caller's list reference, so it must be set before the view is built to show up.
     */
    public PlanInfoClassDialog setCourseClassList(List<CoursePlanResponseEntity.CourseClassBean> mList) {
        this.mList = mList;
        return this;
    }

    public PlanInfoClassDialog setOfflineList(List<CoursePlanResponseEntity.OfflineBean> offlineList) {
        this.mOfflineList = offlineList;
        return this;
    }
}
