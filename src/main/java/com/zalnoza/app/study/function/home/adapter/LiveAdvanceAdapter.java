/*
 * Binds live course entries on the home page. Each bind first maps the sale type and bought flag
 * to the action text, then fills the lecturer, formatted start time, title, type and section
 * counts. It loads the lecturer picture with rounded corners.
 */
package com.zalnoza.app.study.function.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.LiveAdvanceRespEntity;
import com.zalnoza.app.study.helper.DateUtil;

/**
 * 网校首页  直播课程adapter
 */

public class LiveAdvanceAdapter extends BaseQuickAdapter<LiveAdvanceRespEntity.DataEntity, BaseViewHolder> {
    public LiveAdvanceAdapter() {
        super(R.layout.item_recommend_live_advance);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveAdvanceRespEntity.DataEntity liveCourse) {

        int saleType = liveCourse.getSaleType();
        boolean isBuy = liveCourse.isBuyFlag();
        // The default doubles as the text for sale type 1 and for any unlisted type. For types 2
        // and 3, the buy flag switches between the buy or claim text and the bought or claimed
        // text.
        String getFree = "免费课程";
        switch (saleType) {
            case 1://免费
                getFree = "免费课程";
                break;
            case 2://收费
                getFree = !isBuy ? "购买课程" : "已购买";
                break;
            case 3://免费领取
                getFree = !isBuy ? "领取课程" : "已领取";
                break;
        }

        // The start time is formatted by DateUtil.dataFormat with a minute-precision pattern.
        // Section texts read, for 12 sections at position 3, "共12节" and "当前第3节".
        helper.setText(R.id.tv_teacher_name, liveCourse.getLecturerName())
                .setText(R.id.tv_live_start_time,
                        DateUtil.dataFormat(liveCourse.getLiveStartTime(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_course_name, liveCourse.getLiveTitle())
                .setText(R.id.tv_course_type, liveCourse.getCourseTypeText())
                .setText(R.id.tv_getFreeLive, getFree)
                .setText(R.id.tv_section_num, "共" + liveCourse.getResourceNum() + "节")
                .setText(R.id.tv_now_section, "当前第" + liveCourse.getSort() + "节");
        // Glide rounds the lecturer picture with a corner radius of 15 pixels before setting it on
        // the avatar view.
        Glide.with(getContext())
                .load(liveCourse.getLecturerHeadPic())
                .transform(new RoundedCorners(15))
                .into(((ImageView) helper.getView(R.id.iv_teacher_header)));
    }
}
