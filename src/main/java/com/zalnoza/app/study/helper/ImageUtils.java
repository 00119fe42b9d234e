/*
 * Decodes base64 image text, with or without a data-URI header, into a Bitmap.
 */
package com.zalnoza.app.study.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * 图片转换
 */
public final class ImageUtils {

    /**
     * base64 图片数据（可带 data:image/...;base64, 前缀）转 Bitmap，解码失败返回 null
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // Everything up to the first comma is dropped, so data:image/png;base64,AAAA keeps only
        // AAAA. The input must not be null.
        String data = base64Data.contains(",") ? base64Data.substring(base64Data.indexOf(',') + 1) : base64Data;
        byte[] bytes;
        try {
            bytes = Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
