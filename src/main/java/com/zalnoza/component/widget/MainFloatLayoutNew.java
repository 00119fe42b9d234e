/*
 * Shows a floating bar with a live lecture's avatar, title and a looping "playing" GIF, and slides
 * it out of the way while the page scrolls. The bar's size and its two slide animators are set up
 * in a runnable posted from initFloatLayout, so they only exist after that runs. setFloatAvatar
 * fills in the bar and installs the tap handlers. controlAnimator reacts to scroll events and
 * starts one of the two animators. The isClose flag is shared by controlAnimator and the tap
 * handler, so only one of them starts each slide, and no slide is restarted while the bar is
 * already in that state.
 */
package com.zalnoza.component.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.QueryLiveRespEntity;
import com.zalnoza.app.study.event.MainScrollViewEvent;
import com.zalnoza.app.study.function.live.PolyvLoginUtil;
import com.zalnoza.app.study.helper.DensityHelper;

public class MainFloatLayoutNew extends FrameLayout {

    @BindView(R.id.floatLayout)
    public ConstraintLayout floatLayout;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.iv_play_status)
    public ImageView ivPlayStatus;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_info)
    public TextView tvInfo;
    @BindView(R.id.iv_play)
    public ImageView ivPlayBtn;
    @BindView(R.id.iv_close)
    public ImageView ivClose;


    /**
     * Slide distance in pixels for the vertical animators, read from a dimension inside the posted
     * runnable. It stays 0 until then, and the update listeners skip their frames while it is 0.
     */
    public int floatLayoutHeight = 0;
    /**
     * Screen width in pixels, used by the horizontal animators only. Those listeners do nothing
     * while it is 0.
     */
    public int floatLayoutWidth = 0;
    /**
     * True while the bar is slid down out of view. It is flipped right after an animator is
     * started, so repeated scroll events in the same direction do not restart the slide.
     */
    public boolean isClose = false;
    /**
     * Both animators stay null until the posted runnable in initFloatLayout has run, and
     * controlAnimator checks for that.
     */
    public ValueAnimator floatBtnAnimatorClose;
    public ValueAnimator floatBtnAnimatorOpen;
    public ObjectAnimator rotation;

    /**
     * Last value written by whichever animator ran most recently. All animators share this field.
     */
    protected int distance = 0;

    protected Context mContext;
    private boolean showFestival;
    /**
     * Width in pixels (85dp) left showing when the horizontal animators fold the bar. On a 1080px
     * screen with a 255px foldWidth, the fold stops at x = 825.
     */
    public int foldWidth;

    public MainFloatLayoutNew(Context context) {
        super(context);
        // Stored before init(), because init inflates the layout and loads the GIF through this
        // context.
        mContext = context;
        init();
    }

    public MainFloatLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MainFloatLayoutNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measures every child again with this view's own specs after FrameLayout has measured
        // itself.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_main_float_normal_new, this);
        // Must run after the inflate, because binding looks up the inflated children by id and
        // fails if a required one is missing.
        ButterKnife.bind(this);
        initFloatLayout();
    }

    public void initFloatLayout() {
        // Loads the animated GIF into the status icon. Glide plays it as a looping animation.
        Glide.with(mContext).asGif().load(R.drawable.ic_playing_gif_new).into(ivPlayStatus);
        foldWidth = DensityHelper.dip2px(mContext,85);
        floatLayout.setVisibility(VISIBLE);
        // Deferred with post so that it runs after the current layout work on the UI thread. Until
        // it runs, both animators are null and scroll events are ignored.
        floatLayout.post(() -> {
            // The field can be cleared by the view binding's unbind before the posted code runs.
            if (floatLayout == null) {
                return;
            }
            floatLayoutHeight = this.getResources().getDimensionPixelOffset(R.dimen.dp_px_72);
            floatLayoutWidth = DensityHelper.getScreenWidth(mContext);
            setAnimationClose();
            setAnimationOpen();
        });
    }

    /**
     * Shows the bar for one live entry and replaces both click listeners. Calling it again binds
     * the taps to the new entry.
     */
    public void setFloatAvatar(QueryLiveRespEntity.DataEntity entityData) {
        floatLayout.setVisibility(VISIBLE);
        Glide.with(this)
                .load(entityData.getLecturerHeadPic())
                .circleCrop()
                .into(ivAvatar);
        // With lecturer name "Teacher" and title "Algebra", this gives "Teacher：Algebra". If the
        // name is empty or null, only "Algebra" is shown.
        String title = TextUtils.isEmpty(entityData.getLecturerName()) ? entityData.getLiveTitle() : entityData.getLecturerName() + "：" + entityData.getLiveTitle();
        tvTitle.setText(title);

        ivClose.setOnClickListener(view -> {
            // Hides this whole widget, not only the inner bar. setFloatAvatar only makes
            // floatLayout visible again, so the widget stays gone.
            this.setVisibility(GONE);
        });

        floatLayout.setOnClickListener(view -> {
            // While the bar is slid down, a tap only brings it back. Clicks are switched off so
            // that taps during the 300 ms slide do nothing.
            if (isClose) {
                floatLayout.setClickable(false);
                floatBtnAnimatorOpen.start();
                isClose = false;
                return;
            }
            entityData.getSaleType();
            entityData.isBuyFlag();
            entityData.isPowerType();
            PolyvLoginUtil polyvLoginUtil=new PolyvLoginUtil(mContext);
            polyvLoginUtil.requestLiveResource(2, entityData.getCourseId(), entityData.getLiveCourseResourceId());
        });
    }

    /**
     * Scrolling up hides the bar and scrolling down brings it back. For two SCROLL_UP events in a
     * row, the first starts the close slide and sets isClose. The second finds isClose already
     * true and does nothing.
     */
    public void controlAnimator(MainScrollViewEvent event) {
        if (floatBtnAnimatorClose != null && event.scrollDirection == event.SCROLL_UP && !isClose) {
            floatBtnAnimatorClose.start();
            isClose = true;
        }

        if (floatBtnAnimatorOpen != null && event.scrollDirection == event.SCROLL_DOWN && isClose) {
            floatBtnAnimatorOpen.start();
            isClose = false;
        }
    }

    /**
     * 设置旋转动画
     */
    private void startRotationAnimator(View view) {
        // Builds a full 0–360° turn every 3.5 s, repeating forever at constant speed. It only
        // creates the animator and does not start it.
        rotation = ObjectAnimator.ofFloat(view, "Rotation", 0f, 360f);
        rotation.setDuration(3500);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setRepeatMode(ObjectAnimator.RESTART);
    }

    //向下移动关闭
    private void setAnimationClose() {
        // Animates from 0 to floatLayoutHeight over 300 ms, speeding up as it goes. With a height
        // of 216px, the last frame sets translationY to 216, which pushes the bar its full height
        // below its place.
        floatBtnAnimatorClose = ValueAnimator.ofInt(0, floatLayoutHeight);
        floatBtnAnimatorClose.setInterpolator(new AccelerateInterpolator());
        floatBtnAnimatorClose.setDuration(300);
        floatBtnAnimatorClose.addUpdateListener(animation -> {
            distance = (int) animation.getAnimatedValue();
            if (floatLayoutHeight != 0 && floatLayout != null){
                int scal = distance / floatLayoutHeight;
                floatLayout.setMinimumWidth(distance);
                floatLayout.layout(floatLayout.getLeft(), distance, floatLayout.getRight(), floatLayout.getBottom());
                // The translation moves the bar on screen without changing its laid-out position.
                floatLayout.setTranslationY(distance);
            }
        });
    }
//向上移动打开
    private void setAnimationOpen() {
        // The reverse of the close slide: from floatLayoutHeight down to 0, which puts the bar
        // back at translationY 0.
        floatBtnAnimatorOpen = ValueAnimator.ofInt(floatLayoutHeight, 0);
        floatBtnAnimatorOpen.setInterpolator(new AccelerateInterpolator());
        floatBtnAnimatorOpen.setDuration(300);
        floatBtnAnimatorOpen.addUpdateListener(animation -> {
            distance = (int) animation.getAnimatedValue();
            if (floatLayoutHeight != 0&& floatLayout != null) {
                int scal = distance / floatLayoutHeight;
                floatLayout.layout(floatLayout.getLeft(), floatLayout.getTop(), floatLayout.getRight(), floatLayout.getBottom());
                floatLayout.setTranslationY(distance);
                // Turns back on the taps that the click handler switched off, once the bar is fully back.
                if (distance == 0) {
                    floatLayout.setClickable(true);
                }
            }
        });
    }
    //整体左右移动关闭
    private void setFloatAnimationClose() {
        // Horizontal variant of the close slide. It moves the bar right from 12dp to
        // floatLayoutWidth − foldWidth, so only a foldWidth strip stays on screen.
        floatBtnAnimatorClose = ValueAnimator.ofInt(DensityHelper.dip2px(mContext, 12),floatLayoutWidth-foldWidth);
        floatBtnAnimatorClose.setInterpolator(new AccelerateInterpolator());
        floatBtnAnimatorClose.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The play and close buttons are hidden only after the fold has finished.
                ivPlayBtn.setVisibility(GONE);
                ivClose.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        floatBtnAnimatorClose.setDuration(300);
        floatBtnAnimatorClose.addUpdateListener(animation -> {
            distance = (int) animation.getAnimatedValue();
            Log.d("FloatLayout", "setFloatAnimationClose: distance  =  " + distance);
            if (floatLayoutWidth != 0 && floatLayout != null){
                floatLayout.layout(distance,  floatLayout.getTop(), floatLayout.getRight(), floatLayout.getBottom());
                // 设置宽度。随着右移挤压到原状态
                floatLayout.setMaxWidth(floatLayoutWidth-distance);
                floatLayout.setTranslationX(distance);
                // 点击事件
                floatLayout.setClickable(true);
            }
        });
    }

    private void setFloatAnimationOpen() {
        // Horizontal reopen. It runs from floatLayoutWidth − foldWidth back to 12dp, and shows the
        // play and close buttons again when it ends.
        floatBtnAnimatorOpen = ValueAnimator.ofInt(floatLayoutWidth-foldWidth, DensityHelper.dip2px(mContext, 12));
        floatBtnAnimatorOpen.setInterpolator(new AccelerateInterpolator());
        floatBtnAnimatorOpen.setDuration(300);
        floatBtnAnimatorOpen.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ivPlayBtn.setVisibility(VISIBLE);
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
            if (floatLayoutWidth != 0 && floatLayout != null){
                // On a 1080px screen with a 255px foldWidth and a 36px 12dp, the first frame gives
                // a max width of 291 and translationX 789. The last frame gives a max width of
                // 1080 and translationX 0.
                floatLayout.layout(distance-floatLayoutWidth,  floatLayout.getTop(), floatLayout.getRight(), floatLayout.getBottom());
                floatLayout.setMaxWidth(floatLayoutWidth - distance + DensityHelper.dip2px(mContext, 12));
                floatLayout.setTranslationX(distance-DensityHelper.dip2px(mContext, 12));
                floatLayout.setClickable(true);
            }
        });
    }


}
