/*
 * Binds one exam paper row: name, a times-taken counter with the number highlighted, and an action
 * label whose size, color, background, padding and text depend on sellType and buyFlag. A
 * struck-through original price shows only for unbought sellType 2 papers with a nonzero
 * crossPrice. Each of the three branches sets all five label properties, because rows are recycled
 * and would otherwise keep a previous item's look.
 */
package com.zalnoza.component.function.question.adapter;

import android.graphics.Paint;
import android.text.SpannableString;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.component.entity.response.QuestionResponseEntity;

import java.text.DecimalFormat;

public class QuestionExamAdapter extends BaseQuickAdapter<QuestionResponseEntity.DataBean.ExaminationListBean, BaseViewHolder> {

    public QuestionExamAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionResponseEntity.DataBean.ExaminationListBean item) {
        // The span runs from index 4, just after the four-character prefix, to length minus 1,
        // before the last character. So for examNum 12 only 12 is colored.
        String temp = "累计做过" + item.examNum + "次";
        helper.setText(R.id.tv_name, item.examinationName)
                .setText(R.id.tv_total, SpanStringHelper.setTextColor(temp, 4, temp.length() - 1, getContext().getResources().getColor(R.color.main_color)));

        TextView tvStart = helper.getView(R.id.tv_start);
        // Hidden on every bind; only the sellType 2 branch can show it again.
        helper.setGone(R.id.tv_cross_price, true);
        TextView tvCrossPrice = helper.getView(R.id.tv_cross_price);
        // setFlags replaces the paint's flags, so strike-through and anti-aliasing are set
        // together.
        tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Bought or sellType 1 items take this branch whatever their sellType, so a bought
        // sellType 2 paper shows no price.
        if (item.sellType == 1 || item.buyFlag) {//购买了或者免费
            tvStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_px_13));
            tvStart.setTextColor(getContext().getResources().getColor(R.color.main_color));
            // completeExamFlag selects the report label over the start label.
            tvStart.setText(item.completeExamFlag ? "查看报告" : "开始考试");
            tvStart.setBackground(null);
            tvStart.setPadding(0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6),
                    0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6));
        } else {
            if (item.sellType == 2) {//普通购买
                tvStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_px_14));
                tvStart.setTextColor(getContext().getResources().getColor(R.color.sub_color));
                tvStart.setBackground(null);
                // DecimalFormat #.## keeps at most two decimals and drops trailing zeros: 39.5
                // becomes ¥39.5 and 40.0 becomes ¥40.
                String price = "¥" + (new DecimalFormat("#.##")).format(item.sellPrice);
                // The span starts at index 1 to skip the currency sign, so only the digits get the
                // sp_px_15 size.
                SpannableString spannableString = SpanStringHelper.setTextSize(price, 1, price.length(), (int) getContext().getResources().getDimension(R.dimen.sp_px_15));
                tvStart.setText(spannableString);
                tvStart.setPadding(0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6),
                        0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6));

                // buyFlag is false here, since bought items took the first branch, so visibility
                // rests on crossPrice being nonzero.
                helper.setGone(R.id.tv_cross_price, item.buyFlag || 0 == item.crossPrice);
                tvCrossPrice.setText("¥" + (new DecimalFormat("#.##")).format(item.crossPrice));

            } else if (item.sellType == 3) {//免费
                // sellType 3 gets a filled gradient background and horizontal padding on both
                // sides. Any other unbought sellType leaves the label unchanged on this bind.
                tvStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_px_13));
                tvStart.setTextColor(getContext().getResources().getColor(R.color.white));
                tvStart.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bg_rectangle_radius30_gradient_green_00d887));
                tvStart.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_10), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6),
                        getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_10), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6));
                tvStart.setText("免费领取");

            }
        }

    }


}
