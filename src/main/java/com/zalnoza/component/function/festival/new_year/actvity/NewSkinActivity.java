/*
 * Shows a brief full-screen transition over a screenshot saved as a Base64 string in SPHelper
 * under "main_bitmap", then closes itself. initView decodes that string and puts a sharp copy in
 * bg and a blurred copy in bg2. It then starts a chain of alpha animations: bg2 fades out over 1.5
 * s, its end hides bg2 and attaches a 1 s fade to bgDialog, and that fade's end hides bgDialog. In
 * parallel, a 2.5 s animation on the firecracker view acts only as a timer, and its end calls
 * finish. toThis opens the screen and finish closes it, and both pass overridePendingTransition(0,
 * 0) so no window animation plays either way.
 */
package com.zalnoza.component.function.festival.new_year.actvity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseDataBindingActivity;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.databinding.ActivityNewSkinBinding;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.helper.BlurBitmap;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class NewSkinActivity extends BaseDataBindingActivity<ActivityNewSkinBinding, BasePresenter> {
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

        initStatusBarConfig();


        // stringToBitmap returns null for input it cannot decode, and the check below turns that
        // into an immediate close.
        Bitmap bitmap = stringToBitmap(SPHelper.getString("main_bitmap", ""));

        // Without an image there is nothing to show, so the screen finishes before any view or
        // animation is set up.
        if (bitmap == null) {
            finish();
            return;
        }
        // out is already blurred by BlurBitmap, and Glide blurs it again for bg2 with
        // BlurTransformation(25, 3), whose arguments are radius and sampling.
        Bitmap out = BlurBitmap.blur(getActivity(), bitmap);


        Drawable drawable = getDrawable(R.drawable.ic_firecracker);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Logger.e(drawable.getLayoutDirection() + "---");
        }


        // bg keeps the sharp image, which is what remains on screen after bg2 is hidden.
        Glide.with(this)
                .load(bitmap)
                .into(binding.bg);

        Glide.with(this)
                .load(out)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(binding.bg2);


        // 切换毛玻璃动画
        Animation blurFadeOut = new AlphaAnimation(1, 0);
        // Durations are in milliseconds.
        blurFadeOut.setDuration(1500);

        Animation dialogFadeOut = new AlphaAnimation(1, 0);
        // This fade is attached only when blurFadeOut ends, so bgDialog disappears about 1500 +
        // 1000 = 2500 ms in, the same moment the firecracker timer ends.
        dialogFadeOut.setDuration(1000);


        // 烟花动画
        Animation firecrackerTimer = new AlphaAnimation(1, 1);
        // Alpha from 1 to 1 leaves the view fully opaque, so this animation serves only as a 2500
        // ms timer whose end callback closes the screen.
        firecrackerTimer.setDuration(2500);

        Animation.AnimationListener blurFadeOutListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // fillAfter is not set, so a faded view would snap back to full opacity when its
                // animation ends, and setting it to GONE prevents that.
                binding.bg2.setVisibility(View.GONE);
                binding.bgDialog.setAnimation(dialogFadeOut);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };

        Animation.AnimationListener dialogFadeOutListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden for the same reason as bg2, so the dialog does not reappear at full
                // alpha.
                binding.bgDialog.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };

        Animation.AnimationListener firecrackerTimerListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This calls the overridden finish, so the close also runs with no transition.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        // setAnimation does not start the animation right away, and these animations begin on the
        // views' first drawn frame.
        binding.bg2.setAnimation(blurFadeOut);
        binding.icFirecracker.setAnimation(firecrackerTimer);

        // Listeners are set before the first frame is drawn, so their end callbacks still fire
        // even though they are attached after setAnimation.
        blurFadeOut.setAnimationListener(blurFadeOutListener);
        firecrackerTimer.setAnimationListener(firecrackerTimerListener);
        dialogFadeOut.setAnimationListener(dialogFadeOutListener);

        // The firecracker drawable is loaded as an animated GIF.
        Glide.with(this).asGif().load(R.drawable.ic_firecracker).into(binding.icFirecracker);
    }

    /**
     * Decodes with Base64.DEFAULT and then BitmapFactory, and returns null if decoding throws or
     * if the bytes are not an image BitmapFactory can read.
     */
    public Bitmap stringToBitmap(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_skin;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing (0, 0) removes the exit animation, which matches the entry in toThis.
        overridePendingTransition(0, 0);
    }

    public static void toThis(Activity activity) {
        Intent intent = new Intent(activity, NewSkinActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void initStatusBarConfig() {
        // The bars are made transparent so the screenshot fills the whole screen.
        ImmersionBar.with(this).transparentBar().init();
    }

    @Override
    public String getTitleString() {
        return null;
    }

}
