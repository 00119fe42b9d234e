/*
 * Shows document pages as a load-more list of images, one image string per row loaded into iv_pdf.
 */
package com.zalnoza.component.function.study.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.app.study.widget.CustomerLoadMoreView;

public class PdfAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    public PdfAdapter() {
        super(R.layout.item_pdf_img);
        // getLoadMoreModule is available because the class implements LoadMoreModule; this call
        // replaces the default footer with CustomerLoadMoreView.
        getLoadMoreModule().setLoadMoreView(new CustomerLoadMoreView());
    }

    @Override
    protected void convert(BaseViewHolder helper, String source) {
        ImageView iv_pdf = helper.getView(R.id.iv_pdf);
        GlideHelper.loadImage(getContext(),iv_pdf,source);
    }
}
