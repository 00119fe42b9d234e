/*
 * Binds each special-course entry into an item_home_special_course row of a BaseQuickAdapter list.
 * convert fills the lecturer line, title, intro and two labels. It then picks the price text by
 * sale type and lets a display flag decide whether the learner count shows. Finally it loads the
 * lecturer picture into the cover through Glide and sets a video or live icon by course attribute
 * type, using the recommended variant when the entry is flagged.
 */
package com.zalnoza.app.study.function.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.CourseTypeConst;
import com.zalnoza.app.study.entity.response.SpecialCourseRespEntity;

public class CourseAdapter extends BaseQuickAdapter<SpecialCourseRespEntity.DataEntity, BaseViewHolder> {

    public CourseAdapter() {
        super(R.layout.item_home_special_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialCourseRespEntity.DataEntity item) {
        int courseAttributeType = item.getCourseAttributeType();
        // The first line joins the lecturer name, four spaces and the resource count with 课时, so
        // 12 resources read "… 12课时". The second label shows the begin time for attribute type 2
        // and otherwise the outline year followed by 年大纲.
        helper.setText(R.id.tv_commend_name_and_course_count, item.getLecturerName() + "    " + item.getResourceNum() + "课时")
                .setText(R.id.tv_commend_course_name, item.getCourseName())
                .setText(R.id.tv_commend_course_desc, item.getCourseIntro())
                .setVisible(R.id.tv_primary_price, false)
                .setVisible(R.id.tv_attention, true)
                .setText(R.id.tv_attention, item.getBoughtNum() + "人在学习")
                .setText(R.id.tv_commend_label1, CourseTypeConst.getType(item.getCourseType()) + "")
                .setText(R.id.tv_commend_label2, courseAttributeType == 2 ? item.getBeginTime() : item.getOutlineYear() + "年大纲");
        int saleType = item.getSaleType();
        boolean buyFlag = item.isBuyFlag();
        // Sale type 1 shows 免费 and hides the price-type view. Type 2 shows the price, or 已购买 once
        // bought, with the price-type view shown only while unbought. Type 3 shows 免费领取 or 已领取.
        // Any other type leaves the price text and price-type view as the row was last bound.
        switch (saleType) {
            case 1:
                helper.setText(R.id.tv_commend_price, "免费")
                        .setVisible(R.id.tv_price_type, false)
                        .setText(R.id.tv_attention, item.getBoughtNum() + "人在学习");
                break;
            case 2:
                helper.setText(R.id.tv_commend_price, buyFlag ? "已购买" : item.getCoursePriceOrZero() + "")
                        .setVisible(R.id.tv_price_type, !buyFlag)
                        .setText(R.id.tv_attention, item.getBoughtNum() + "人在学习");
                break;
            case 3:
                helper.setText(R.id.tv_commend_price, buyFlag ? "已领取" : "免费领取")
                        .setVisible(R.id.tv_price_type, false)
                        .setText(R.id.tv_attention, item.getBoughtNum() + "人在学习");
                break;
        }
        // This runs after the switch, so the display flag alone decides whether the learner count
        // is visible.
        helper.setVisible(R.id.tv_attention, item.isDisplaySignUpFlag());
        Glide.with(getContext()).load(item.getLecturerPicKey()).into((ImageView) helper.getView(R.id.iv_cover));
        // Attribute type 1 gets the video icon and type 2 the live icon. Other values leave the
        // icon the row already had.
        switch (courseAttributeType) {
            case 1:
                helper.setImageDrawable(R.id.iv_course_type, item.isRecommendFlag() ? getContext().getResources().getDrawable(R.drawable.ic_home_recommend_video) : getContext().getResources().getDrawable(R.drawable.ic_video));
                break;
            case 2:
                helper.setImageDrawable(R.id.iv_course_type, item.isRecommendFlag() ? getContext().getResources().getDrawable(R.drawable.ic_home_recommend_live) : getContext().getResources().getDrawable(R.drawable.ic_live));
                break;
        }
    }


}
