/*
 * A floating live card that inflates one of two layouts, binds its views with ButterKnife, spins
 * the lecturer avatar, and slides the card out of view or back in response to scroll events. After
 * the first layout pass, initFloatLayout measures the card, builds the close and open animators
 * from that height, and starts an endless rotation; attach and detach restart and cancel it.
 * setFloatAvatar fills in the live data and wires taps: a tap on a slid-away card brings it back,
 * and otherwise it requests the live resource. controlAnimator and the tap handler share isClose,
 * so each animator runs only from its matching state.
 */
package com.zalnoza.component.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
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
import com.zalnoza.component.function.festival.utils.NewYearUtils;

public class MainFloatLayout extends FrameLayout {

    @BindView(R.id.floatLayout)
    public ConstraintLayout floatLayout;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_info)
    public TextView tvInfo;
    @BindView(R.id.iv_playState)
    public ImageView ivPlayState;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.im_closeBtn)
    public ImageView imCloseBtn;
    /**
     * Chosen once per init and decides which layout is inflated.
     */
    private boolean showFestival;

    protected Context mContext;
    /**
     * Card height plus the dp_px_15 dimension, captured after layout; it stays zero until then,
     * and the update listeners skip frames while it is zero.
     */
    public int floatLayoutHeight = 0;
    /**
     * Screen width minus 15dp on each side; only the horizontal animators read it.
     */
    public int floatLayoutWidth = 0;
    public boolean isClose = false;
    /**
     * The latest value from whichever animator is running.
     */
    protected int distance = 0;
    public ObjectAnimator rotation;
    public ValueAnimator floatBtnAnimatorClose;
    public ValueAnimator floatBtnAnimatorOpen;
    /**
     * 85dp in pixels, the part of the card the horizontal animators leave in view.
     */
    public int foldWidth;

    public MainFloatLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public MainFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public MainFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int r, int b) {
        super.onLayout(changed, left, top, r, b);
    }

    /**
     * Before the post in initFloatLayout has run, rotation is null and nothing starts here.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rotation != null && !rotation.isStarted()) {
            rotation.start();
        }
    }

    /**
     * Cancelled before super so the endless animator does not keep running while the view is
     * detached.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (rotation != null) {
            rotation.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // FrameLayout has already measured its children in super; this measures them again with
        // this view's own specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    // Run by every constructor. The festival variants override it to inflate their own layout.
    protected void init() {
        // Binding must follow inflation because the bound ids come from the inflated layout, so
        // both layouts need every @BindView id.
        showFestival = NewYearUtils.showNewYearFragment();
        if (showFestival) {
            LayoutInflater.from(mContext).inflate(R.layout.layout_main_float_new_year22, this);
        } else {
            LayoutInflater.from(mContext).inflate(R.layout.layout_main_float_normal, this);
        }

        ButterKnife.bind(this);
        initFloatLayout();
    }

    public void initFloatLayout() {
        foldWidth = DensityHelper.dip2px(mContext, 85);
        Glide.with(this)
                .asGif()
                .load(R.drawable.ic_playing_gif_white)
                .into(ivPlayState);
        floatLayout.setVisibility(VISIBLE);
        // Posted so the code runs after layout, when getHeight is real. The animators stay null
        // until then, and controlAnimator's null checks skip any scroll event that comes earlier.
        // For example, a 200 px card with a 45 px dimension gives a height of 245.
        floatLayout.post(() -> {
            if (floatLayout == null) {
                return;
            }
            floatLayoutHeight = (int) (floatLayout.getHeight() + getResources().getDimension(R.dimen.dp_px_15));
            floatLayoutWidth = DensityHelper.getScreenWidth(mContext) - DensityHelper.dip2px(mContext, 15) * 2;
            setAnimationClose();
            setAnimationOpen();
            startRotationAnimator(ivAvatar);
            // Started here the first time; onAttachedToWindow only restarts an animator that
            // already exists and has not started.
            rotation.start();
        });
    }

    public void setFloatAvatar(QueryLiveRespEntity.DataEntity liveData) {
        floatLayout.setVisibility(VISIBLE);
        Glide.with(this)
                .load(liveData.getLecturerHeadPic())
                .circleCrop()
                .into(ivAvatar);
        tvTitle.setText(liveData.getLiveTitle());
        // Hides this whole view, not just the card, and nothing shown here makes it visible again.
        ivClose.setOnClickListener(view -> {
            setVisibility(GONE);
        });
        floatLayout.setOnClickListener(view -> {
            if (isClose) {
                // Kept unclickable until the open animation's last frame sets it clickable again,
                // so repeated taps during the slide are not taken as an entry tap.
                floatLayout.setClickable(false);
                floatBtnAnimatorOpen.start();
                isClose = false;
            } else {
                liveData.getSaleType();
                liveData.isBuyFlag();
                liveData.isPowerType();
                PolyvLoginUtil polyvLoginUtil = new PolyvLoginUtil(mContext);
                // Any tap on the card outside the slid-away state opens the live, passing its
                // course and resource ids.
                polyvLoginUtil.requestLiveResource(2, liveData.getCourseId(), liveData.getLiveCourseResourceId());
            }
        });
    }

    /**
     * Scrolling up slides the card away and scrolling down brings it back. isClose flips when the
     * animator starts, so repeated events in the same direction do not restart it, and other
     * directions are ignored.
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
     * Turns the avatar from 0 to 360 degrees every 3.5 s at a steady rate, forever; RESTART jumps
     * from 360 back to 0, which looks the same.
     */
    private void startRotationAnimator(View roundImageView) {
        rotation = ObjectAnimator.ofFloat(roundImageView, "Rotation", 0f, 360f);
        rotation.setDuration(3500);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setRepeatMode(ObjectAnimator.RESTART);
    }

    private void setAnimationClose() {
        // Runs from 0 to the padded height in 300 ms, and each frame sets translationY to that
        // value. A 245 px height moves the card 245 px down, clearing its own height and margin.
        floatBtnAnimatorClose = ValueAnimator.ofInt(0, floatLayoutHeight);
        floatBtnAnimatorClose.setInterpolator(new AccelerateInterpolator());
        floatBtnAnimatorClose.setDuration(300);
        floatBtnAnimatorClose.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            distance = value;
            if (floatLayoutHeight == 0 || floatLayout == null) {
                return;
            }
            int progress = value / floatLayoutHeight;
            floatLayout.setMinimumWidth(value);
            floatLayout.layout(floatLayout.getLeft(), distance, floatLayout.getRight(), floatLayout.getBottom());
            floatLayout.setTranslationY(distance);
        });

    }

    private void setAnimationOpen() {
        // The reverse of the close animator, from the padded height back to 0.
        floatBtnAnimatorOpen = ValueAnimator.ofInt(floatLayoutHeight, 0);
        floatBtnAnimatorOpen.setInterpolator(new AccelerateInterpolator());
        floatBtnAnimatorOpen.setDuration(300);
        floatBtnAnimatorOpen.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            distance = value;
            if (floatLayoutHeight == 0 || floatLayout == null) {
                return;
            }
            int progress = value / floatLayoutHeight;
            floatLayout.layout(floatLayout.getLeft(), floatLayout.getTop(), floatLayout.getRight(), floatLayout.getBottom());
            floatLayout.setTranslationY(distance);
            // ofInt ends exactly at 0, so the last frame makes the card clickable again after the
            // tap handler disabled it.
            if (distance == 0) {
                floatLayout.setClickable(true);
            }
        });

    }

    private void setFloatAnimationClose() {
        // A horizontal slide from 15dp to the card width minus foldWidth. On a 1080 px screen at
        // density 3 that is 45 to 990 − 255 = 735, leaving about 85dp of the card showing.
        floatBtnAnimatorClose = ValueAnimator.ofInt(DensityHelper.dip2px(mContext, 15), floatLayoutWidth - foldWidth);
        floatBtnAnimatorClose.setInterpolator(new AccelerateInterpolator());
        floatBtnAnimatorClose.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The close icons are hidden only once the card has finished folding aside.
                imCloseBtn.setVisibility(GONE);
                ivClose.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        floatBtnAnimatorClose.setDuration(300);
        floatBtnAnimatorClose.addUpdateListener(animation -> {
            distance = (int) animation.getAnimatedValue();
            Log.d("MainFloat", "setFloatAnimationClose: distance  =  " + distance);
            if (floatLayoutWidth == 0 || floatLayout == null) {
                return;
            }
            floatLayout.layout(distance, floatLayout.getTop(), floatLayout.getRight(), floatLayout.getBottom());
            floatLayout.setMaxWidth(floatLayoutWidth - distance);
            floatLayout.setTranslationX(distance);
            floatLayout.setClickable(true);
        });

    }

    private void setFloatAnimationOpen() {
        // The horizontal slide in reverse, and its end listener shows the close icons again.
        floatBtnAnimatorOpen = ValueAnimator.ofInt(floatLayoutWidth - foldWidth, DensityHelper.dip2px(mContext, 15));
        floatBtnAnimatorOpen.setInterpolator(new AccelerateInterpolator());
        floatBtnAnimatorOpen.setDuration(300);
        floatBtnAnimatorOpen.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                imCloseBtn.setVisibility(VISIBLE);
                ivClose.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        floatBtnAnimatorOpen.addUpdateListener(animation -> {
            distance = (int) animation.getAnimatedValue();
            Log.d("MainFloat", "setFloatAnimationOpen:------------------- distance  =  " + distance);
            Log.d("MainFloat", "setFloatAnimationOpen:------------------- floatLayoutWidth  =  " + floatLayoutWidth);
            if (floatLayoutWidth == 0 || floatLayout == null) {
                return;
            }
            floatLayout.layout(distance-floatLayoutWidth, floatLayout.getTop(), floatLayout.getRight(), floatLayout.getBottom());
            floatLayout.setMaxWidth(floatLayoutWidth - distance+ DensityHelper.dip2px(mContext, 15));
            // Subtracting 15dp makes the last frame land at translationX 0, the card's rest
            // position.
            floatLayout.setTranslationX(distance-DensityHelper.dip2px(mContext, 15));
            floatLayout.setClickable(true);
        });

    }


}
