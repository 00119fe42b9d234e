/*
 * A Glide bitmap transformation that fit-centers the image into the target size and then redraws
 * it with only the top two corners rounded. The radius is fixed per instance in pixels, converted
 * from dp with the system display density.
 */
package com.zalnoza.component.helper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

	 /**
	  * Each instance keeps the radius it was constructed with.
	  */
	 private float radius = 0f;
	
	 public GlideRoundTransform() {
		 this(4);
	 }
	
	 /**
	  * 设置圆角
	  * @param dp dp
	  */
	 public GlideRoundTransform(int dp) {
		 super();
		 // Pixels equal density times dp; for example, 4 dp at density 3 gives a 12 px radius.
		 radius = Resources.getSystem().getDisplayMetrics().density * dp;
	 }
	
	 @Override
	 protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		 // fitCenter runs first, so the rounding follows the scaled bitmap's own bounds, which can
		 // be smaller than outWidth by outHeight.
		 return roundCrop(pool, TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight));
	 }
	
	 private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
		 if (source == null) return null;
	
		 // A pooled bitmap of the source size is reused when the pool has one; otherwise a new
		 // ARGB_8888 bitmap is created.
		 Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		 if (result == null) {
			 result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		 }
	
		 Canvas canvas = new Canvas(result);
		 Paint paint = new Paint();
		 // The clamped shader fills whatever shape is drawn with the source pixels, so drawing the
		 // path clips the image to it; anti-aliasing smooths the curved edges.
		 paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		 paint.setAntiAlias(true);
		 RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
	
	     Path path = new Path();
	     // The eight values are x and y radii for each corner, going clockwise from top left; the
	     // bottom pairs are zero, so the bottom corners stay square.
	     float [] rx = new float[8];
	     //左上
	     rx[0] = radius;
	     rx[1] = radius;
	     //右上
	     rx[2] = radius;
	     rx[3] = radius;
	     //右下
	     rx[4] = 0f;
	     rx[5] = 0f;
	     //左下
	     rx[6] = 0f;
	     rx[7] = 0f;
		 path.addRoundRect(rectF, rx, Path.Direction.CW);
	
		 canvas.drawPath(path, paint);
		 return result;
	 }
	

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {

	}
}
