/*
 * Wraps Umeng's ShareAction to share to one chosen platform. It can share a rendered view, a ready
 * bitmap, or a web link with a thumbnail. Each share overload first checks that the platform app
 * is installed; if not, it shows a toast and returns without calling the listener. Otherwise it
 * builds the media and hands the caller's listener to ShareAction, so results arrive
 * asynchronously. DefaultUMShareListener is a ready-made listener that toasts the outcome. On
 * success or error it also dismisses a dialog and fires a dismiss callback.
 */
package com.zalnoza.component.helper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.ShareDialogBuilder;

public class ShareHelper {



    /**
     * @describe 分享大图
     */
    public static void share(final SHARE_MEDIA platform, final Activity activity, View view, UMShareListener listener) {
        // When the app is missing, the listener is never called, so callers waiting on it get no
        // callback.
        if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
            ToastUtils.show("您还未安装该平台，请先安装。");
            return;
        }
        ShareAction shareAction = new ShareAction(activity).setPlatform(platform);
        // The view must already be laid out: Bitmap.createBitmap throws IllegalArgumentException
        // when the width or height is 0.
        Bitmap conversionBitmap = convertViewToBitmap(view);

        UMImage image = new UMImage(activity, conversionBitmap);
        // The full image doubles as its own thumbnail.
        image.setThumb(image);
        shareAction.withMedia(image);
        //回调监听器
        shareAction.setCallback(listener).share();
    }

    /**
     * @describe 直接发送图片
     */
    public static void share(final SHARE_MEDIA platform, final Activity activity, Bitmap bitmap, UMShareListener listener) {
        if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
            ToastUtils.show("您还未安装该平台，请先安装。");
            return;
        }
        ShareAction shareAction = new ShareAction(activity).setPlatform(platform);
        UMImage image = new UMImage(activity, bitmap);
        image.setThumb(image);
        shareAction.withMedia(image);
        //回调监听器
        shareAction.setCallback(listener).share();
    }


    /**
     * @describe 网页连接地址 链接
     */
    public static void share(final SHARE_MEDIA platform, final Activity activity,
                             String imageUrl,
                             String webUrl, String title, String description, UMShareListener listener){
        if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
            ToastUtils.show("您还未安装该平台，请先安装。");
            return;
        }
        ShareAction shareAction = new ShareAction(activity).setPlatform(platform);
        UMImage image;//网络图片

        // A null or empty URL falls back to the bundled logo drawable.
        if (!TextUtils.isEmpty(imageUrl)){
            image = new UMImage(activity,imageUrl);
        }else {
            //本地的
            image = new UMImage(activity, R.drawable.ic_share_logo);
        }

        UMWeb web = new UMWeb(webUrl); //连接地址
        web.setTitle(title);//标题
        web.setDescription(description);//描述
        web.setThumb(image);  //缩略图
        shareAction.withMedia(web);

        //回调监听器
        shareAction.setCallback(listener).share();
    }

    /**
     * 将view转为bitmap
     * 适合带背景/shape
     */
    public static Bitmap convertViewToBitmap(View view) {
        // 创建相同宽高的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        // 用这个bitmap创建一个canvas
        Canvas canvas = new Canvas(bitmap);
        // Lays the view out again at its current bounds, so its position and size stay the same.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            // RGB_565 has no alpha channel, so a fill is needed first; otherwise transparent areas
            // of the view would come out black.
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);

        return bitmap;
    }

    /**
     * The dialog and the dismiss callback may each be null; both are checked before use.
     */
    public static class DefaultUMShareListener implements UMShareListener{

        Dialog mDialog;
        ShareDialogBuilder.DisMissListener disMissListener;
        public DefaultUMShareListener(Dialog dialog, ShareDialogBuilder.DisMissListener disMissListener){
            this.mDialog = dialog;
            this.disMissListener  = disMissListener;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Logger.i("============分享开始================");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // On success the dialog is dismissed first, then the dismiss callback runs.
            ToastUtils.show("分享成功");
            if (mDialog != null){
                mDialog.dismiss();
            }

            if(disMissListener != null){
                disMissListener.onDisMissListener();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.show("分享失败");
            // throwable.getMessage() may be null, in which case the log line ends in "null".
            Logger.i("============分享失败================" + throwable.getMessage());
            if (mDialog != null){
                mDialog.dismiss();
            }

            if(disMissListener != null){
                disMissListener.onDisMissListener();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // Cancelling only shows a toast; the dialog stays open and the dismiss callback is not
            // called.
            ToastUtils.show("分享取消");
        }


    }

}
