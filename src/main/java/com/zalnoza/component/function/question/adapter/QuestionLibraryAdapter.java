/*
 * Binds one premium question-bank row: name, set count, a participant counter with the number
 * highlighted, and an action label styled by sellType, buyFlag and progress. Owned or sellType 1
 * banks show start or continue from doneUnitNum. Unbought sellType 2 banks show a price, and
 * sellType 3 banks a free claim button. The struck-through original price appears only for
 * unbought sellType 2 banks with a nonzero crossPrice.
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

public class QuestionLibraryAdapter extends BaseQuickAdapter<QuestionResponseEntity.DataBean.LibraryListBean, BaseViewHolder> {

    public QuestionLibraryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionResponseEntity.DataBean.LibraryListBean item) {
        // The span covers the digits of recordNumber, from 0 to its string length, so 1280 colors
        // the first four characters.
        String person = item.recordNumber + "人在做题";
        helper.setText(R.id.tv_name, item.libraryName)
                .setText(R.id.tv_total, "共" + item.unitNum + "套题")
                .setText(R.id.tv_person, SpanStringHelper.setTextColor(person, 0, String.valueOf(item.recordNumber).length(), getContext().getResources().getColor(R.color.main_color)));

        TextView tvStart = helper.getView(R.id.tv_start);
        // Reset to hidden on every bind so a recycled row keeps no price from an earlier item.
        helper.setGone(R.id.tv_cross_price, true);
        TextView tvCrossPrice = helper.getView(R.id.tv_cross_price);
        // setFlags replaces all paint flags, so strike-through and anti-aliasing must be passed
        // together.
        tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Owned or sellType 1 banks take this branch before sellType 2 or 3 is checked.
        if (item.sellType == 1 || item.buyFlag) {//购买了或者免费
            tvStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_px_13));
            tvStart.setBackground(null);
            tvStart.setPadding(0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6),
                    0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6));
            // doneUnitNum 0 means nothing started and gives a grey start label. Any other value
            // gives a main_color continue label.
            if (item.doneUnitNum == 0) {
                tvStart.setTextColor(getContext().getResources().getColor(R.color.text_color_666));
                tvStart.setText("开始做题");
            } else {
                tvStart.setTextColor(getContext().getResources().getColor(R.color.main_color));
                tvStart.setText("继续做题");
            }
        } else {
            if (item.sellType == 2) {//普通购买
                tvStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_px_14));
                tvStart.setTextColor(getContext().getResources().getColor(R.color.sub_color));
                tvStart.setBackground(null);
                // #.## rounds to two decimals and drops trailing zeros: 3.456 gives ¥3.46 and 20.0
                // gives ¥20.
                String price = "¥" + (new DecimalFormat("#.##")).format(item.sellPrice);
                // Starting at index 1 leaves the currency sign at its normal size and enlarges
                // only the digits.
                SpannableString spannableString = SpanStringHelper.setTextSize(price, 1, price.length(), (int) getContext().getResources().getDimension(R.dimen.sp_px_15));
                tvStart.setText(spannableString);

                // buyFlag is false in this branch, so the original price shows exactly when
                // crossPrice is nonzero.
                helper.setGone(R.id.tv_cross_price, item.buyFlag || 0 == item.crossPrice);
                tvCrossPrice.setText("¥" + (new DecimalFormat("#.##")).format(item.crossPrice));
                tvStart.setPadding(0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6),
                        0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6));
            } else if (item.sellType == 3) {//免费
                // The free claim label uses white text on a gradient background with padding on
                // all sides, unlike the other branches.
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
