/*
 * Shows a bottom sheet with two figures, a purchase count and a pass rate, each written as text
 * with a unit suffix. newBuilder sets both values through the chained setters before build, and
 * buildView then writes them into the inflated layout. The sheet height is the screen height minus
 * a fixed dimension, and the close icon dismisses it.
 */
package com.zalnoza.component.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;

import java.util.List;

public class PlanInfoShowDialog extends BaseBottomSheetBuilder {
    TextView tvTitle, tvContentOneText, tvContentTwoText;
    private double passingRate;
    private int buyNum;
    private List<CoursePlanResponseEntity.PromiseList> promiseList;

    public static BaseBottomSheetDialog newBuilder(Activity context, double passingRate, int buyNum) {
        return new PlanInfoShowDialog(context).setPassingRate(passingRate).setBuyNum(buyNum).build();
    }

    public PlanInfoShowDialog(Context mContext) {
        super(mContext);
    }

    @Override
    protected View buildView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_plan_info, null);

        int height = ScreenUtils.getScreenHeight(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_200);
        setHeight(height);
        setHeight(height);
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> mDialog.dismiss());
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvContentOneText = contentView.findViewById(R.id.tv_content_one_text);
        tvContentTwoText = contentView.findViewById(R.id.tv_content_two_text);
        // Values are joined to their suffixes as-is; for example, buyNum 120 and passingRate 95.5
        // render as "120人" and "95.5%", and because the rate is a double, 95 renders as "95.0%".
        tvContentOneText.setText(buyNum + "人");
        tvContentTwoText.setText(passingRate + "%");
        return contentView;
    }

    /**
     * If a setter is never called, the field keeps its default of 0, shown as "0人" or "0.0%".
     */
    public PlanInfoShowDialog setPassingRate(double passingRate) {
        this.passingRate = passingRate;
        return this;
    }

    public PlanInfoShowDialog setBuyNum(int buyNum) {
        this.buyNum = buyNum;
        return this;
    }

}
