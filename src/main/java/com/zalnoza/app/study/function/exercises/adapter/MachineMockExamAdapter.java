/*
 * Binds machine mock exam entries to rows showing the exam name, the attempt count and a price
 * area. The price views are first reset to a default state and then adjusted by purchase status
 * and sell type.
 */
package com.zalnoza.app.study.function.exercises.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.MachineMockExamResponseEntity;

public class MachineMockExamAdapter extends BaseQuickAdapter<MachineMockExamResponseEntity.DataBean, BaseViewHolder> {
    public MachineMockExamAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MachineMockExamResponseEntity.DataBean item) {

        helper.setText(R.id.tv_name, item.examinationName)
                .setText(R.id.tv_person_number, "已做人数：" + item.recordNumber);

        // Every row first hides the struck-through price and the left price view and shows the
        // right one. Recycled rows may still carry the layout that sell type 2 sets.
        helper.setGone(R.id.tv_cross_price, true);
        helper.setGone(R.id.tv_price_left, true)
                .setGone(R.id.tv_price_right, false);
        // For a bought exam only sell types 2 and 3 set the price text; other types keep whatever
        // tv_price already held.
        if (item.buyFlag) {
            if (item.sellType == 2) {
                helper.setText(R.id.tv_price, "已购买");
            } else if (item.sellType == 3) {
                helper.setText(R.id.tv_price, "已领取");
            }
        } else {
            switch (item.sellType) {
                case 1:
                    helper.setText(R.id.tv_price, "免费");
                    break;
                case 2:
                    helper.setText(R.id.tv_price, String.valueOf(item.sellPrice));
                    helper.setGone(R.id.tv_price_left, false)
                            .setGone(R.id.tv_price_right, true);
                    // buyFlag is already false inside this branch, so the struck-through price is
                    // shown exactly when crossPrice is nonzero.
                    helper.setGone(R.id.tv_cross_price, !(!item.buyFlag && 0 != item.crossPrice));
                    TextView view = helper.getView(R.id.tv_cross_price);
                    // Setting the paint flags to strike-through plus anti-aliasing replaces any
                    // other flags on that paint. A crossPrice of 99 shows a struck ¥99.
                    view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    view.setText("¥" + item.crossPrice);
                    break;
                case 3:
                    helper.setText(R.id.tv_price, "免费领取");
                    break;
            }
        }

    }
}
