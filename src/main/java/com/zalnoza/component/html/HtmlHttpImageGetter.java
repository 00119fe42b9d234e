/*
 * Supplies images to Html text shown in a TextView. getDrawable returns an empty placeholder at
 * once and loads the real image in the background. Sources starting with one of three base64 data
 * prefixes are decoded to a Bitmap first; any other source string goes to Glide as is. The loaded
 * drawable is scaled by getScale and stored in the placeholder. Then, on the main thread, the
 * placeholder copies its bounds and the TextView's text is set again so the new size is used. Load
 * errors are only logged.
 */
package com.zalnoza.component.html;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private boolean matchParentWidthFlag;
    private TextView targetTextView;

    public HtmlHttpImageGetter(TextView targetTextView, boolean matchParentWidth) {
        this.targetTextView = targetTextView;
        this.matchParentWidthFlag = matchParentWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Returned to the text layout at once with empty bounds, so it draws nothing until the
        // background load fills its inner drawable.
        final UrlDrawable drawable = new UrlDrawable();
        Observable
                .just(drawable)
                .map(new Function<UrlDrawable, UrlDrawable>() {
                    @Override
                    public UrlDrawable apply(UrlDrawable urlDrawable) throws Throwable {
                        Bitmap bitmap = isBase64Img(source) ? base64ToBitmap(source) : null;

                        // get() blocks until Glide finishes, which is why this map runs on the io
                        // scheduler. If decoding gave null, the raw source string is loaded
                        // instead.
                        Drawable drawable = Glide.with(targetTextView).asDrawable()
                                .load(bitmap != null ? bitmap : source)
                                .submit()
                                .get();
                        float scale = getScale(drawable);
                        // With scale 2, a 30x20 image gets bounds 0,0,60,40.
                        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale), (int) (drawable.getIntrinsicHeight() * scale));
                        urlDrawable.drawable = drawable;

                        return urlDrawable;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UrlDrawable>() {
                    @Override
                    public void accept(UrlDrawable drawable) throws Throwable {
                        drawable.setBounds(drawable.drawable.getBounds());
                        targetTextView.invalidate();
                        // invalidate only redraws; setting the same text again makes the TextView
                        // lay out again and pick up the placeholder's new bounds.
                        targetTextView.setText(targetTextView.getText());
                    }
                }, throwable -> Logger.e(throwable, "富文本加载图片出错"));

        return drawable;
    }

    /**
     * Images shorter than the dp_px_40 dimension are scaled up to that height. Otherwise the image
     * fits the view width in match-parent mode, or keeps its natural size. Example with a standard
     * height of 40: a 100x20 image gives 40/20 = 2. A 200x80 image in a 400-wide view in
     * match-parent mode gives 400/200 = 2, or 1 outside that mode.
     */
    private float getScale(Drawable drawable) {
        float standardHeight = targetTextView.getContext().getResources().getDimension(R.dimen.dp_px_40);

        if (matchParentWidthFlag) {
            float viewWidth = targetTextView.getWidth();
            float drawableWidth = drawable.getIntrinsicWidth();
            return standardHeight > drawable.getIntrinsicHeight() ?
                    standardHeight / drawable.getIntrinsicHeight() : viewWidth / drawableWidth;
        } else {
            return standardHeight > drawable.getIntrinsicHeight() ?
                    standardHeight / drawable.getIntrinsicHeight() : 1f;
        }
    }

    /**
     * Placeholder handed to the text layout; it draws the loaded drawable once one has been set
     * and nothing before.
     */
    public class UrlDrawable extends BitmapDrawable {
        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Only these three exact prefixes count as base64; any other data URI is passed to Glide as a
     * plain string.
     */
    private boolean isBase64Img(String imgData) {
        Boolean b = false;
        if (!TextUtils.isEmpty(imgData))
            b = imgData.startsWith("data:image/png;base64,") ||
                    imgData.startsWith("data:image/*;base64,") ||
                    imgData.startsWith("data:image/jpg;base64,");
        return b;
    }

    private Bitmap base64ToBitmap(String base64Data) {
        // The payload is the text after the first comma. Flag 0 is Base64.DEFAULT, and
        // decodeByteArray returns null when the bytes are not a decodable image.
        final String pureBase64Encoded = base64Data.split(",")[1];
        final byte[] decodedBytes = Base64.decode(pureBase64Encoded, 0);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }
}
