/*
 * A bottom navigation bar with five text-and-icon tabs. Each constructor inflates the layout
 * returned by getLayout into this LinearLayout, finds the tabs and attaches click handlers. A
 * click first restyles the tabs through setCurrentItem and then reports the tab's index, 0 to 4,
 * to the registered listener if there is one. Subclasses change the look by overriding getLayout
 * and setCurrentItem. Because getLayout is called from the constructor, an override runs before
 * the subclass's own constructor body and field initializers.
 */
package com.zalnoza.component.widget.navigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;

/**
 * 底部导航栏
 */
public class MainBottomNavigationBar extends LinearLayout {
    /**
     * These are protected so subclasses can restyle the tabs. Each is assigned by findViewById
     * against whichever layout getLayout returned.
     */
    protected RTextView tvHome;
    protected RTextView tvStudy;
    protected RTextView tvCircle;
    protected RTextView tvQuestion;
    protected RTextView tvMine;
    /**
     * This stays null until setOnBottomNavigationClickListener is called. Every click handler
     * checks it before notifying.
     */
    public OnBottomNavigationClickListener mListener;

    public MainBottomNavigationBar(Context context) {
        super(context);
        init(context);
    }

    public MainBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        // Inflating with this view as root attaches the layout's views as children. Only after
        // that can findViewById in initChildView locate the tabs, so this order must stay.
        LayoutInflater.from(context).inflate(getLayout(), this);
        initChildView();
    }

    /**
     * Sets every tab on each call. The tab matching position gets the pressed color and icon, and
     * the rest get the normal ones, so no previous selection needs tracking. Positions outside 0
     * to 4 show all tabs as normal. Calling this does not notify the listener; only a click does.
     */
    public void setCurrentItem(int position) {
        if (position == 0) {
            tvHome.setTextColor(getResources().getColor(R.color.bottom_navigation_pressed_text_color));
            tvHome.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_home_pressed));
        } else {
            tvHome.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvHome.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_home_normal));
        }

        if (position == 1) {
            tvStudy.setTextColor(getResources().getColor(R.color.bottom_navigation_pressed_text_color));
            tvStudy.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_study_pressed));
        } else {
            tvStudy.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvStudy.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_study_normal));
        }

        if (position == 2) {
            tvCircle.setTextColor(getResources().getColor(R.color.bottom_navigation_pressed_text_color));
            tvCircle.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_circle_pressed));
        } else {
            tvCircle.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvCircle.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_circle_normal));
        }

        if (position == 3) {
            tvQuestion.setTextColor(getResources().getColor(R.color.bottom_navigation_pressed_text_color));
            tvQuestion.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_question_pressed));
        } else {
            tvQuestion.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvQuestion.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_question_normal));
        }

        if (position == 4) {
            tvMine.setTextColor(getResources().getColor(R.color.bottom_navigation_pressed_text_color));
            tvMine.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_mine_pressed));
        } else {
            tvMine.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvMine.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_mine_normal));
        }
    }

    public void setOnBottomNavigationClickListener(OnBottomNavigationClickListener listener) {
        mListener = listener;
    }

    /**
     * The index mapping used by clicks is home 0, study 1, circle 2, question 3 and mine 4.
     * setCurrentItem and the listener receive the same number.
     */
    private void initChildView() {
        tvHome = findViewById(R.id.tv_home);
        tvStudy = findViewById(R.id.tv_study);
        tvCircle = findViewById(R.id.tv_circle);
        tvQuestion = findViewById(R.id.tv_question);
        tvMine = findViewById(R.id.tv_mine);

        tvHome.setOnClickListener(view -> {
            // The visual update comes before the callback, so the bar is already restyled when the
            // listener runs.
            setCurrentItem(0);
            if (mListener != null) {
                mListener.onClick(0);
            }
        });
        tvStudy.setOnClickListener(view -> {
            setCurrentItem(1);
            if (mListener != null) {
                mListener.onClick(1);
            }
        });
        tvCircle.setOnClickListener(view -> {
            setCurrentItem(2);
            if (mListener != null) {
                mListener.onClick(2);
            }
        });
        tvQuestion.setOnClickListener(view -> {
            setCurrentItem(3);
            if (mListener != null) {
                mListener.onClick(3);
            }
        });
        tvMine.setOnClickListener(view -> {
            setCurrentItem(4);
            if (mListener != null) {
                mListener.onClick(4);
            }
        });
    }

    /**
     * Returns a new animation on each call, so every tab gets its own instance. It grows from 1.0
     * to 1.1 on both axes around the view's centre, with the pivot at 0.5 of the view's own width
     * and height. fillAfter keeps the 1.1 scale after the animation ends. For example, a
     * 100-pixel-wide tab is drawn 110 pixels wide until its animation is cleared.
     */
    public ScaleAnimation scaleAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(true);

        return scaleAnimation;
    }

    /**
     * This is called from the constructor before subclass fields are initialized, so overrides
     * cannot rely on values set in a subclass constructor body.
     */
    public int getLayout() {
        return R.layout.layout_main_bottom_navigation_bar;
    }

    public interface OnBottomNavigationClickListener {
        void onClick(int position);
    }


}
