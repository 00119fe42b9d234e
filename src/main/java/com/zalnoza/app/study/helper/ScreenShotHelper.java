/*
 * Renders a view into a bitmap and stores it as a JPEG through MediaStore, reporting the outcome
 * in a toast. Saving runs on the calling thread.
 */
package com.zalnoza.app.study.helper;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.hjq.toast.ToastUtils;

import java.io.OutputStream;

/**
 * 截取 View 保存到系统相册
 */
public final class ScreenShotHelper {

    /**
     * 把 View 当前的内容保存为图片并提示结果
     */
    public static void takeScreenShotOfView(Context context, View view) {
        // A view that has not been laid out has zero size, and createBitmap would throw for it.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            ToastUtils.show("保存失败，请重试");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bitmap starts transparent and JPEG has no alpha, so the white fill keeps transparent
        // areas from turning black.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        boolean success = saveBitmap(context, bitmap, "Image" + System.currentTimeMillis() + ".jpg");
        ToastUtils.show(success ? "已保存到相册" : "保存失败，请重试");
    }

    /**
     * 保存图片到相册 Pictures 目录
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) return false;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists from Android 10; on earlier versions the media provider chooses
            // the folder.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) return false;
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // try-with-resources closes the stream before returning. A null uri or stream, a
                // failed compress, or any exception gives false.
                return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
