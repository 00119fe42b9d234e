/*
 * Binds recommended products to rows that show the name, the price after a yuan sign, and a buy
 * label. The label reads 已购买 when buyFlag is set and 购买 otherwise. The icon is chosen from
 * productType: types 1 and 2 share the special-class icon, 6 and 7 share the question-bank icon, 3
 * and 8 have their own, and any other type leaves the icon view unchanged.
 */
package com.zalnoza.app.study.function.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.function.live.model.SearchPushCourseClassBean;

public class RecommendBuyAdapter extends BaseQuickAdapter<SearchPushCourseClassBean.DataEntity, BaseViewHolder> {

    public RecommendBuyAdapter() {
        super(R.layout.item_live_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchPushCourseClassBean.DataEntity item) {
        // The price is appended after ￥ in whatever string form getPrice yields.
        helper.setText(R.id.tv_recommend_name,item.getProductName())
                .setText(R.id.tv_price,"￥" + item.getPrice())
                .setText(R.id.tv_buy,item.isBuyFlag() ? "已购买" : "购买")
        ;
        // Only the listed product types set an image. A recycled row with an unlisted type keeps
        // the icon from its previous item.
        switch (item.getProductType()) {
            case 1:
                //专项班
                helper.setImageResource(R.id.iv_image,R.drawable.ic_live_special_class);
                break;
            case 2:
                //报名班
                helper.setImageResource(R.id.iv_image,R.drawable.ic_live_special_class);
                break;
            case 3:
                //课程班
                helper.setImageResource(R.id.iv_image,R.drawable.ic_live_course_class);
                break;
            case 6:
                //试题库
                helper.setImageResource(R.id.iv_image,R.drawable.ic_live_question_bank);
            case 7:
                //预测试卷
                helper.setImageResource(R.id.iv_image,R.drawable.ic_live_question_bank);
                break;
            case 8:
                //教材库
                helper.setImageResource(R.id.iv_image,R.drawable.ic_live_book);

                break;
            default:
                break;

        }
    }
}
