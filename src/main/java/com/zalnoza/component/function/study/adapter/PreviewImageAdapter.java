/*
 * Shows a given list of image strings, each loaded uncropped into a zoomable PhotoView.
 */
package com.zalnoza.component.function.study.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.photoview.PhotoView;
import com.zalnoza.app.study.R;

import java.util.List;

public class PreviewImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PreviewImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        // Taps on the PhotoView reach the adapter's child click listener together with the item
        // position.
        addChildClickViewIds(R.id.iv_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        PhotoView iv = holder.getView(R.id.iv_image);
        Glide.with(getContext())
                .load(item)
                .into(iv);
    }
}
