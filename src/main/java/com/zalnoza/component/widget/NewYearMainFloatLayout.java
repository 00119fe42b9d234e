/*
 * A MainFloatLayout variant that overrides init so that the new-year layout is inflated and bound
 * instead. It adds a horizontal reopen animator whose margin is 15dp, where MainFloatLayoutNew
 * uses 12dp. It keeps no state of its own: the animators, sizes, distance and views it touches are
 * all inherited fields.
 */
package com.zalnoza.component.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;

import butterknife.ButterKnife;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.DensityHelper;

public class NewYearMainFloatLayout extends MainFloatLayout {



    public NewYearMainFloatLayout(Context context) {
        super(context);
    }

    public NewYearMainFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewYearMainFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measures every child again with this view's own specs after the parent's measuring.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void init() {
        // The new-year layout has to contain every id that MainFloatLayout_ViewBinding requires,
        // or the next bind call fails.
        LayoutInflater.from(mContext).inflate(R.layout.layout_main_float_new_year, this);
        // This class declares no bound fields, so ButterKnife binds it through the parent's
        // generated binding.
        ButterKnife.bind(this);
        initFloatLayout();
    }

    /**
     * Slides the bar back from floatLayoutWidth − foldWidth to 15dp over 300 ms. When it ends,
     * both close buttons are shown again. Unlike the 12dp version in MainFloatLayoutNew, it never
     * changes clickability.
     */
    private void setFloatAnimationOpen() {
        floatBtnAnimatorOpen = ValueAnimator.ofInt(floatLayoutWidth - foldWidth, DensityHelper.dip2px(mContext, 15));
        floatBtnAnimatorOpen.setInterpolator(new AccelerateInterpolator());
        floatBtnAnimatorOpen.setDuration(300);
        floatBtnAnimatorOpen.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                imCloseBtn.setVisibility(VISIBLE);
                ivClose.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        floatBtnAnimatorOpen.addUpdateListener(animation -> {
            distance = (int) animation.getAnimatedValue();
            Log.d("FloatLayout", "setFloatAnimationOpen:------------------- distance  =  " + distance);
            Log.d("FloatLayout", "setFloatAnimationOpen:------------------- floatLayoutWidth  =  " + floatLayoutWidth);
            if (floatLayoutWidth != 0 && floatLayout != null) {
                floatLayout.layout(distance - floatLayoutWidth, floatLayout.getTop(), floatLayout.getRight(), floatLayout.getBottom());
                // With a 1080px width, a 255px foldWidth and a 45px 15dp, the max width grows from
                // 300 to 1080 and translationX falls from 780 to 0.
                floatLayout.setMaxWidth(floatLayoutWidth - distance + DensityHelper.dip2px(mContext, 15));
                floatLayout.setTranslationX(distance - DensityHelper.dip2px(mContext, 15));
            }
        });
    }
}
