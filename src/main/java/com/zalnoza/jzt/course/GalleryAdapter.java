/*
 * Binds image URL strings to gallery poster items and loads them with Glide using shared
 * center-inside plus rounded-corner options. The item whose layout position equals choosePosition
 * gets a green border background, and all others get a plain grey one. choosePosition starts at 0,
 * so the first item is highlighted until a caller sets another index.
 */
package com.zalnoza.jzt.course;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;

public class GalleryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;
    private RequestOptions options;
    private int choosePosition;

    public GalleryAdapter(Context context) {
        super(R.layout.item_gallery_image_poster);
        this.context = context;
        // Built once in the constructor and reused for every row; Glide's RoundedCorners radius is
        // in pixels, so 10 does not scale with screen density.
        options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterInside(), new RoundedCorners(10)));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only values starting with "http" are loaded. For an empty or other value, the ImageView
        // is reset to the placeholder.
        if (!TextUtils.isEmpty(item)&&item.startsWith("http")) {
            Glide.with(context).load(item).apply(options).into((ImageView) helper.getView(com.lihang.R.id.image));

        } else {
            ImageView imageView = (ImageView) helper.getView(com.lihang.R.id.image);
            // Clearing first cancels any pending Glide load into this recycled view, so an earlier
            // row's URL cannot later replace the placeholder.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.drawable.ph_image);
        }
        // Compared on every bind, so only rows rebound after a change of choosePosition show the
        // new highlight.
        if (choosePosition == helper.getLayoutPosition()) {
            helper.setBackgroundResource(R.id.rl_root,R.drawable.shape_border_rectangle_radiu5_green);
        }else {
            helper.setBackgroundResource(R.id.rl_root,R.color.grey_000);
        }
    }

    public int getChoosePosition() {
        return choosePosition;
    }

    /**
     * Stores the index only; rows already on screen keep their old background until the adapter
     * rebinds them, for example after a notify call.
     */
    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
    }
}
