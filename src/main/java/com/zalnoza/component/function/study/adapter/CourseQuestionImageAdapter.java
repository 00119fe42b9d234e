/*
 * Second-level grid adapter for the pictures of one question or answer: the list is given at
 * construction and each string is loaded center-cropped into iv_image.
 */
package com.zalnoza.component.function.study.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;

import java.util.List;

/**
 * 课程提问图片二级adapter
 */
public class CourseQuestionImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CourseQuestionImageAdapter(int layoutResId, List<String> data) {
        // The list passed in becomes the adapter's data; each item is a string that Glide loads.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView iv = holder.getView(R.id.iv_image);
        Glide.with(getContext())
                .load(item)
                .centerCrop()
                .into(iv);
    }
}
