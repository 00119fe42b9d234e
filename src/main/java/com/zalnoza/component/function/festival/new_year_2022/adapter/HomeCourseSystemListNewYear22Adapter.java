/*
 * Binds each course-plan card of the horizontal course-system row: the plan image, loaded with
 * Glide from pictureKey, and a learner count whose number is colored festival red. The caller
 * passes in the item layout.
 */
package com.zalnoza.component.function.festival.new_year_2022.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.component.entity.response.HomeResponseEntity;

public class HomeCourseSystemListNewYear22Adapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.PlanListBean, BaseViewHolder> {
    public HomeCourseSystemListNewYear22Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponseEntity.DataBean.PlanListBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(getContext()).load(item.pictureKey).into(imageView);
        // The span starts after the two-character prefix and ends after the digits plus one. For
        // buyNum 128 it runs from 2 to 6, covering "128人".
        helper.setText(R.id.tv_count, SpanStringHelper.setTextColor("已有" + item.buyNum + "人在学习",2,
                2+1+(item.buyNum+"").length(), getContext().getResources().getColor(R.color.red_new_year22)));
    }
}
