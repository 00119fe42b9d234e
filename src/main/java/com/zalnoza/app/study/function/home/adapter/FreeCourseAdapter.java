/*
 * Binds free public courses into the same row layout the home course list uses. Each bind fills
 * the stage, lesson count, name, intro and labels, then picks the price text from the sale type.
 * The sign-up flag decides whether the learner count shows, and an icon is chosen from the
 * attribute type and the recommend flag.
 */
package com.zalnoza.app.study.function.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.FreeCourseListRespEntity;

/**
 * 免费公开课
 */

public class FreeCourseAdapter extends BaseQuickAdapter<FreeCourseListRespEntity.DataEntity.ListEntity, BaseViewHolder> {
    public FreeCourseAdapter() {
        super(R.layout.item_home_special_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeCourseListRespEntity.DataEntity.ListEntity course) {
        int courseAttributeType = course.getCourseAttributeType();
        // Price shows "免费" for sale type 1, "免费领取" for 3 and an empty string for any other. The
        // price-type and original-price views are hidden on every bind.
        helper.setText(R.id.tv_commend_name_and_course_count, course.getStageName() + "    " + course.getCourseCount() + "课时")
                .setText(R.id.tv_commend_course_name, course.getCourseName())
                .setText(R.id.tv_commend_course_desc, course.getCourseIntro())
                .setText(R.id.tv_commend_price, course.getSaleType() == 1 ? "免费" : course.getSaleType() == 3 ? "免费领取" : "")
                .setVisible(R.id.tv_price_type, false)
                .setVisible(R.id.tv_primary_price, false)
                .setVisible(R.id.tv_attention, true)
                .setText(R.id.tv_attention, course.getEnrollment() + "人在学习")
                .setText(R.id.tv_commend_label1, course.getCourseTypeName() + "" )
                .setText(R.id.tv_commend_label2, courseAttributeType == 2 ?
                        course.getBeginTime() : course.getOutlineYear() + "年大纲");
        // This overrides the visibility set in the chain above, so the sign-up flag alone decides
        // whether the learner count shows.
        helper.setVisible(R.id.tv_attention, course.isDisplaySignUpFlag());
        Glide.with(getContext())
                .load(course.getLecturerHeadPic())
                .into(((ImageView) helper.getView(R.id.iv_cover)));
        // Types 1 and 2 each choose between a video or live icon and its recommended variant. Any
        // other type leaves the icon from the layout or an earlier binding.
        switch (courseAttributeType) {
            //推荐课程使用单独的图标
            case 1:
                helper.setImageDrawable(R.id.iv_course_type,
                        course.isRecommendFlag() ?
                                getContext().getResources().getDrawable(R.drawable.ic_home_recommend_video) :
                                getContext().getResources().getDrawable(R.drawable.ic_video));
                break;
            case 2:
                helper.setImageDrawable(R.id.iv_course_type,
                        course.isRecommendFlag() ?
                                getContext().getResources().getDrawable(R.drawable.ic_home_recommend_live) :
                                getContext().getResources().getDrawable(R.drawable.ic_live));
                break;
        }
    }
}
