/*
 * Binds a course-plan card: it loads the picture from pictureKey with Glide and shows the learner
 * count with its number coloured. The item layout comes from the constructor, so the caller
 * chooses it.
 */
package com.zalnoza.component.function.festival.party_building.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.component.entity.response.HomeResponseEntity;

public class HomeCourseSystemListPartyBuildingAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.PlanListBean, BaseViewHolder> {
    public HomeCourseSystemListPartyBuildingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeResponseEntity.DataBean.PlanListBean item) {
        ImageView image = helper.getView(R.id.iv_image);
        Glide.with(getContext()).load(item.pictureKey).into(image);

        // The span starts at 2 to skip 已有 and ends after the digits plus 人. For a buyNum of 120
        // the end is 3+2+1=6, which covers 120人.
        helper.setText(R.id.tv_count, SpanStringHelper.setTextColor("已有" + item.buyNum + "人在学习", 2, String.valueOf(item.buyNum).length() + 2 + 1, getContext().getResources().getColor(R.color.home_bottom_color)))
        ;
    }
}
