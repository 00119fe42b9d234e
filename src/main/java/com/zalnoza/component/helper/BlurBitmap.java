/*
 * Makes a blurred copy of a bitmap. It first shrinks the bitmap to 40% of each side, then runs the
 * platform RenderScript intrinsic blur on that small copy. The result is never scaled back up, so
 * a 1000×500 input returns a 400×200 bitmap. Each call creates and destroys its own RenderScript
 * context, so calls share no state.
 */
package com.zalnoza.component.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 对bitmap进行毛玻璃效果处理
 */
public class BlurBitmap {

    // 缩放的比例
    private static final float BITMAP_SCALE = 0.4f;

    //模糊程度
    private static final float BLUR_RADIUS = 25f;

    public static Bitmap blur(Context context, Bitmap bitmap) {
        //计算图片缩小后的长宽
        int width = Math.round(bitmap.getWidth() * BITMAP_SCALE);
        // Math.round can give 0 for a side of 1 pixel (0.4 rounds down), and createScaledBitmap
        // rejects a zero size, so each side of the input needs at least 2 pixels.
        int height = Math.round(bitmap.getHeight() * BITMAP_SCALE);

        //将缩小后的图片做为预渲染的图片。
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

        //创建一张渲染后的输出图片。
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        //创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);

        //创建一个模糊效果的RenderScript的工具对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // 25 is the largest radius the intrinsic accepts. Because the blur runs at 40% scale, it
        // covers about 2.5 times as much of the original image.
        blurScript.setRadius(BLUR_RADIUS);
        blurScript.setInput(tmpIn);
        blurScript.forEach(tmpOut);
        // forEach writes only into the allocation. copyTo brings the pixels back into
        // outputBitmap, which was created from inputBitmap so that its size and config match.
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();
        return outputBitmap;
    }
}
