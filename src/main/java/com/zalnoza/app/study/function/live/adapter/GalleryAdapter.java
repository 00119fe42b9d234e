/*
 * Binds a list of image URL strings to gallery cells. Each http URL is loaded through Glide with a
 * center crop and rounded corners; any other item shows a placeholder drawable. The cell whose
 * layout position equals the stored choosePosition gets a visible check icon and a bordered
 * background, and every other cell gets a plain grey background. setChoosePosition only stores the
 * index, so the highlight moves only when the affected cells are bound again.
 */
package com.zalnoza.app.study.function.live.adapter;

import android.content.Context;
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

public class GalleryAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    /**
     * Built once in the constructor and shared by every load, so each cell gets the same
     * crop-then-round transformation.
     */
    private RequestOptions options;
    Context context;
    /**
     * Starts at 0, so the first cell is highlighted until another index is set.
     */
    private int choosePosition;

    public GalleryAdapter(Context context) {
        super(R.layout.item_gallery_image);
        getLoadMoreModule().setLoadMoreView(new CustomerLoadMoreView());
        this.context = context;

        // CenterCrop runs before RoundedCorners(15), so the corners are rounded on the cropped
        // bitmap that fills the view.
        options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(15)));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Only non-empty strings starting with "http" are loaded; for other items the image view is
        // reset to the placeholder.
        if (!TextUtils.isEmpty(item) && item.startsWith("http")) {
            Glide.with(context)
                    .load(item)
                    .apply(options)
                    .into ((ImageView) helper.getView(R.id.image));
        } else {
            ImageView imageView = (ImageView) helper.getView(R.id.image);
            // Clearing cancels any pending load for a recycled view, so a late image from an
            // earlier item cannot replace the placeholder.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.drawable.ph_image);
        }

        // Compared against the layout position, e.g. choosePosition 2 highlights only the third
        // cell shown.
        if (choosePosition == helper.getLayoutPosition()) {
            helper.setVisible(R.id.iv_choose, true).setBackgroundResource(R.id.rl_root,R.drawable.shape_border_rectangle_radius9_black);
        } else {
            helper.setVisible(R.id.iv_choose,false).setBackgroundResource(R.id.rl_root,R.color.grey_000);

        }
    }

    public int getChoosePosition() {
        return choosePosition;
    }

    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
    }
}
