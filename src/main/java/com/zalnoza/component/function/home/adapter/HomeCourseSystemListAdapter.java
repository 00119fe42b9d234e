/*
 * Binds plan cards into a layout the caller supplies, which must contain iv_image and tv_count.
 * Only the picture and the study count are set.
 */
package com.zalnoza.component.function.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.HomeResponseEntity;

public class HomeCourseSystemListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.PlanListBean, BaseViewHolder> {

    public HomeCourseSystemListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponseEntity.DataBean.PlanListBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        GlideHelper.loadInsideImage(getContext(), imageView, item.pictureKey, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
        // The span starts at 2 to skip the two-character prefix. For buyNum 8 the text is
        // "已有8人在学习", and indices 2 to 3, the "8", are coloured.
        helper.setText(R.id.tv_count, SpanStringHelper
                .setTextColor("已有" + item.buyNum + "人在学习", 2, String.valueOf(item.buyNum).length() + 2, getContext().getResources().getColor(R.color.main_new_color)));
    }
}
