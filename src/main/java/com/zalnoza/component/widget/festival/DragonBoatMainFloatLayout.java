/*
 * Supplies the Dragon Boat variant of the main-screen float layout: it inflates the shared float
 * layout into itself, binds the views with ButterKnife and hands setup to the parent's
 * initFloatLayout. It also defines an opening animation that slides the folded float panel out.
 * The animation drives the inherited distance field and repositions floatLayout on each frame,
 * then shows the close controls when it ends.
 */
package com.zalnoza.component.widget.festival;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import butterknife.ButterKnife;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.component.widget.MainFloatLayout;

public class DragonBoatMainFloatLayout extends MainFloatLayout {

    public DragonBoatMainFloatLayout(Context context) {
        super(context);
    }

    public DragonBoatMainFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragonBoatMainFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Re-measures every child with this layout's own specs after the parent's measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void init() {
        // Inflated with attachToRoot set to true, so the layout's views become children of this
        // view before ButterKnife binds them.
        LayoutInflater.from(mContext).inflate(R.layout.layout_main_float_new_year, this, true);
        ButterKnife.bind(this);
        initFloatLayout();
    }

    /**
     * Animates distance from floatLayoutWidth minus foldWidth down to 15dp. With floatLayoutWidth
     * 300, foldWidth 60 and 15dp equal to 45px, the first frame gives left -60, max width 105 and
     * translation 195. The last frame gives left -255, max width 300 and translation 0, so the
     * panel ends fully open at its resting position.
     */
    private void setFloatAnimationOpen() {
        // 设置动画
        floatBtnAnimatorOpen = ValueAnimator.ofInt(floatLayoutWidth - foldWidth, DensityHelper.dip2px(mContext, 15));
        // 添加过度器
        floatBtnAnimatorOpen.setInterpolator(new AccelerateInterpolator());
        // The 300 ms run uses an accelerating curve, so the slide starts slowly and speeds up
        // toward the open position.
        floatBtnAnimatorOpen.setDuration(300);
        floatBtnAnimatorOpen.addListener(new Animator.AnimatorListener() {
                                             @Override
                                             public void onAnimationStart(Animator animation) {

                                             }

                                             @Override
                                             public void onAnimationEnd(Animator animation) {
                                               // The close controls appear only after the slide
                                               // completes, not when it is cancelled.
                                               imCloseBtn.setVisibility(View.VISIBLE);
                                               ivClose.setVisibility(View.VISIBLE);
                                             }

                                             @Override
                                             public void onAnimationCancel(Animator animation) {

                                             }

                                             @Override
                                             public void onAnimationRepeat(Animator animation) {

                                             }
                                         }
        );
        // 添加动画执行
        floatBtnAnimatorOpen.addUpdateListener(animation -> {
            // 获取参数
            distance = (Integer) animation.getAnimatedValue();
            Log.d("FloatDebug", "setFloatAnimationOpen:------------------- distance  =  " + distance);
            Log.d("FloatDebug", "setFloatAnimationOpen:------------------- floatLayoutWidth  =  " + floatLayoutWidth);

            // Skips frames that arrive before the width is known or before floatLayout is bound.
            if (floatLayoutWidth != 0 && floatLayout != null) {
                // 包裹父布局
                int left = distance - floatLayoutWidth;
                int top = floatLayout.getTop();
                int right = floatLayout.getRight();
                int bottom = floatLayout.getBottom();
                // Pushes the left edge past the parent's left side by the hidden amount while
                // keeping the current top, right and bottom.
                floatLayout.layout(left, top, right, bottom);

                // 设置宽度
                floatLayout.setMaxWidth(floatLayoutWidth - distance + DensityHelper.dip2px(mContext, 15));
                // The translation shrinks to zero as distance reaches 15dp.
                floatLayout.setTranslationX(distance - DensityHelper.dip2px(mContext, 15));
            }
        });
    }
}
