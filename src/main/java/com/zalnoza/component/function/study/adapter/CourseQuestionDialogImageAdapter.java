/*
 * Shows picked question images as a list of image strings, each loaded uncropped into iv_image,
 * with a delete control per item.
 */
package com.zalnoza.component.function.study.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;

/**
 * 课程提问图片adapter，带删除按钮
 */
public class CourseQuestionDialogImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CourseQuestionDialogImageAdapter(int layoutResId) {
        super(layoutResId);
        // The host's child click listener receives iv_delete taps together with the item position.
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView iv = holder.getView(R.id.iv_image);
        Glide.with(getContext())
                .load(item)
                .into(iv);
    }
}
