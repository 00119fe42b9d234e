/*
 * Binds course-plan items: the image is loaded from pictureKey with Glide, and the learner count
 * is shown with the number coloured. The layout is supplied by the caller and must contain
 * iv_image and tv_count.
 */
package com.zalnoza.component.function.festival.new_year.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.component.entity.response.HomeResponseEntity;

public class NewYearHomeCourseSystemListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.PlanListBean, BaseViewHolder> {

    public NewYearHomeCourseSystemListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeResponseEntity.DataBean.PlanListBean baseListBean) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_image);

        Glide.with(getContext()).load(baseListBean.pictureKey).into(imageView);
        // The span starts at 2 to skip "已有" and ends at 2 + digit count + 1, so for buyNum 35 the
        // span 2–5 colours "35人".
        baseViewHolder.setText(R.id.tv_count, SpanStringHelper.setTextColor("已有" + baseListBean.buyNum + "人在学习", 2, String.valueOf(baseListBean.buyNum).length() + 2 + 1, getContext().getResources().getColor(R.color.new_year_color)));


    }
}
