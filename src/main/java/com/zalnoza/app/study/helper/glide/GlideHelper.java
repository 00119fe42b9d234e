package com.zalnoza.app.study.helper.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.function.app.ZalnoZaApplication;

/**
 * Glide 工具类
 */
public class GlideHelper {

    /**
     * @param context   上下文
     * @param imageView imageView
     * @param url       原格式图片，显示成 圆形图片
     */
    public static void loadCircleImage(Context context, ImageView imageView, String url) {

        if (context == null) return;
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_course_plan_default_cover)
                .error(R.drawable.ic_course_plan_default_cover).centerCrop().circleCrop();
        // circleCrop crops to the largest centred circle, so square and non-square sources both
        // come out round.
        Glide.with(ZalnoZaApplication.instance).load(url).apply(options).into(imageView);
    }

    /**
     * @param context   上下文
     * @param imageView imageView
     * @param resId     图片资源id，显示成 圆形图片
     */
    public static void loadCircleImage(Context context, ImageView imageView, int resId) {

        if (context == null) return;
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_course_plan_default_cover)
                .error(R.drawable.ic_course_plan_default_cover).centerCrop().circleCrop();
        Glide.with(ZalnoZaApplication.instance).load(resId).apply(options).into(imageView);

    }

    /**
     * @param context   上下文
     * @param imageView RTextView，图片设为其图标
     * @param url       原格式图片，显示成 圆形图片
     */
    public static void loadCircleImage(Context context, RTextView imageView, String url) {

        if (context == null) return;
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_course_plan_default_cover)
                .error(R.drawable.ic_course_plan_default_cover).centerCrop().circleCrop();
        // The result is set as the RTextView's normal-state icon through a custom target instead
        // of an ImageView.
        Glide.with(ZalnoZaApplication.instance).load(url).apply(options).into(new RTextViewDrawableTarget(imageView));

    }

    /**
     * @param context   上下文
     * @param imageView imageView
     * @param url       原格式图片，不裁剪，居中显示
     */
    public static void loadInsideImage(Context context, ImageView imageView, String url) {

        if (context == null) return;

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_course_plan_default_cover)
                .error(R.drawable.ic_course_plan_default_cover)
                .transform(new CenterInside());

        // CenterInside only shrinks images larger than the view. It never enlarges them, so small
        // images keep their size.
        Glide.with(ZalnoZaApplication.instance).load(url).apply(options).into(imageView);

    }

    /**
     * @param context   上下文
     * @param imageView imageView
     * @param url       原格式图片，不裁剪，居中显示
     * @param radius    圆角弧度的半径
     */
    public static void loadInsideImage(Context context, ImageView imageView, String url, int radius) {

        if (context == null) return;

        // Transforms run in order: the image is fitted first, then its corners are rounded. radius
        // is in pixels and must be greater than 0, because Glide's RoundedCorners rejects zero or
        // negative values.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_course_plan_default_cover)
                .error(R.drawable.ic_course_plan_default_cover)
                .transform(
                        new CenterInside(),
                        new RoundedCorners(radius)//圆角弧度的半径
                );

        Glide.with(ZalnoZaApplication.instance).load(url).apply(options).into(imageView);

    }

    /**
     * @param context   上下文
     * @param imageView imageView
     * @param url       原格式图片，居中裁剪，拉伸缩放
     * @param radius    圆角弧度的半径
     */
    public static void loadRoundRectImage(Context context, ImageView imageView, String url, int radius) {

        if (context == null) return;
        // Cropping comes before rounding, so the corners fall on the view's edges rather than on
        // the source image's edges.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_course_plan_default_cover)
                .error(R.drawable.ic_course_plan_default_cover)
                .transform(
                        new CenterCrop(),//拉伸填充
                        new RoundedCorners(radius)//圆角弧度的半径
                );

        Glide.with(ZalnoZaApplication.instance).load(url).apply(options).into(imageView);

    }

    /**
     * @param context   上下文
     * @param imageView imageView
     * @param resId     图片资源id，居中裁剪，拉伸缩放
     * @param radius    圆角弧度的半径
     */
    public static void loadRoundRectImage(Context context, ImageView imageView, int resId, int radius) {

        if (context == null) return;
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_course_plan_default_cover)
                .error(R.drawable.ic_course_plan_default_cover)
                .transform(
                        new CenterCrop(),//拉伸填充
                        new RoundedCorners(radius)//圆角弧度的半径
                );

        Glide.with(ZalnoZaApplication.instance).load(resId).apply(options).into(imageView);

    }

    /**
     * @param context   上下文
     * @param imageView imageView
     * @param url       原格式图片，显示成 圆角图片
     * @param radius    圆角弧度的半径
     */
    public static void loadRectangleRadiusImage(Context context, ImageView imageView, String url, int radius) {

        if (context == null) return;
        // There is no placeholder or error drawable, so the view stays blank while loading and
        // after a failure.
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(radius));
        Glide.with(ZalnoZaApplication.instance).load(url).apply(options).into(imageView);

    }


    /**
     * @param context   上下文
     * @param imageView imageView
     * @param resId     图片资源id，显示成 圆角图片
     * @param radius    圆角弧度的半径
     */
    public static void loadRectangleRadiusImage(Context context, ImageView imageView, int resId, int radius) {

        if (context == null) return;
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(radius));
        Glide.with(ZalnoZaApplication.instance).load(resId).apply(options).into(imageView);

    }

    /**
     * @param context   上下文
     * @param imageView imageView
     * @param url       原格式图片，居中显示，超出时缩小
     */
    public static void loadImage(Context context, ImageView imageView, String url) {

        if (context == null) return;
        Glide.with(ZalnoZaApplication.instance).load(url).centerInside().into(imageView);

    }

    /**
     * @param context   上下文
     * @param imageView imageView
     * @param resId     图片资源id
     */
    public static void loadImage(Context context, ImageView imageView, int resId) {

        if (context == null) return;
        // There is no transform or placeholder here; the view's scaleType alone decides the
        // layout.
        Glide.with(ZalnoZaApplication.instance).load(resId).into(imageView);

    }
}
