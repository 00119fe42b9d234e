/*
 * Shows lecture-note images from URL strings. Each one is loaded through Glide with a center crop
 * and rounded corners of radius 25, and the list uses a custom load-more footer. Items that are
 * empty or do not start with "http" return early, without any load or change to the image view.
 */
package com.zalnoza.app.study.function.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.CustomerLoadMoreView;

/**
 * 直播页的讲义适配器
 */
public class LiveLectureNotesAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    private RequestOptions options;

    public LiveLectureNotesAdapter() {
        super(R.layout.item_image);
        // The default load-more footer is replaced with CustomerLoadMoreView as soon as the
        // adapter is built.
        getLoadMoreModule().setLoadMoreView(new CustomerLoadMoreView());

        // Created once and applied to every load, so all note images share the same
        // crop-then-round transformation.
        options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(25)));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        if (TextUtils.isEmpty(item) || (!item.startsWith("http"))) {
            return;
        }
        Glide.with(getContext())
                .load(item)
                .apply(options)
                .into ((ImageView) helper.getView(R.id.image));
    }
}
