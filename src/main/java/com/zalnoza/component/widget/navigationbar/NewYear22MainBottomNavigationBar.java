/*
 * A festival variant that decides, when it is built, whether to inflate its own layout. If
 * NewYearUtils.showNewYearFragment returns true at that point, the selected tab is marked with red
 * text, a selected drawable and an enlarging scale animation. Otherwise it defers to the base
 * layout and styling. The flag is stored during the base constructor's call to getLayout and is
 * read by every setCurrentItem call.
 */
package com.zalnoza.component.widget.navigationbar;

import android.content.Context;
import android.util.AttributeSet;

import com.zalnoza.app.study.R;
import com.zalnoza.component.function.festival.utils.NewYearUtils;

public class NewYear22MainBottomNavigationBar extends MainBottomNavigationBar {
    /**
     * This is set during the super constructor. It has no initializer, because one would run after
     * super() and overwrite the stored value.
     */
    private boolean showFestivalFragment;

    public NewYear22MainBottomNavigationBar(Context context) {
        super(context);
    }

    public NewYear22MainBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewYear22MainBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        // Construction calls this once, which fixes both the inflated layout and the styling path
        // used later.
        showFestivalFragment = NewYearUtils.showNewYearFragment();
        return showFestivalFragment ? R.layout.layout_main_bottom_navigation_bar_new_year22 :
                R.layout.layout_main_bottom_navigation_bar;
    }

    @Override
    public void setCurrentItem(int position) {
        if (showFestivalFragment) {
            setFestivalIcon(position);
        } else {
            super.setCurrentItem(position);
        }
    }

    /**
     * Clears the animations on all five tabs first, so only the newly selected tab keeps the
     * enlarged scale. Without that step, a previously selected tab would stay at 1.1 because of
     * fillAfter. Every tab is reset on each call, so a position outside 0 to 4 leaves all tabs
     * unselected and none animated.
     */
    public void setFestivalIcon(int position) {
        tvHome.clearAnimation();
        tvStudy.clearAnimation();
        tvCircle.clearAnimation();
        tvQuestion.clearAnimation();
        tvMine.clearAnimation();

        if (position == 0) {
            tvHome.setTextColor(getResources().getColor(R.color.red_new_year22));
            tvHome.setIconNormal(getResources().getDrawable(R.drawable.home_button_newyear22_1_select));
            // scaleAnimation builds a fresh instance for each call, so the tabs never share one
            // animation object.
            tvHome.setAnimation(scaleAnimation());
        } else {
            tvHome.setTextColor(getResources().getColor(R.color.text_color_ccc));
            tvHome.setIconNormal(getResources().getDrawable(R.drawable.home_button_newyear22_1));
        }

        if (position == 1) {
            tvStudy.setTextColor(getResources().getColor(R.color.red_new_year22));
            tvStudy.setIconNormal(getResources().getDrawable(R.drawable.home_button_newyear22_2_select));
            tvStudy.setAnimation(scaleAnimation());
        } else {
            tvStudy.setTextColor(getResources().getColor(R.color.text_color_ccc));
            tvStudy.setIconNormal(getResources().getDrawable(R.drawable.home_button_newyear22_2));
        }

        if (position == 2) {
            tvCircle.setTextColor(getResources().getColor(R.color.red_new_year22));
            // The circle tab uses the same drawable whether selected or not, so only the red text
            // and the animation mark it.
            tvCircle.setIconNormal(getResources().getDrawable(R.drawable.home_button_newyear22_5));
            tvCircle.setAnimation(scaleAnimation());
        } else {
            tvCircle.setTextColor(getResources().getColor(R.color.text_color_ccc));
            tvCircle.setIconNormal(getResources().getDrawable(R.drawable.home_button_newyear22_5));
        }

        if (position == 3) {
            tvQuestion.setTextColor(getResources().getColor(R.color.red_new_year22));
            tvQuestion.setIconNormal(getResources().getDrawable(R.drawable.home_button_newyear22_3_select));
            tvQuestion.setAnimation(scaleAnimation());
        } else {
            tvQuestion.setTextColor(getResources().getColor(R.color.text_color_ccc));
            tvQuestion.setIconNormal(getResources().getDrawable(R.drawable.home_button_newyear22_3));
        }

        if (position == 4) {
            tvMine.setTextColor(getResources().getColor(R.color.red_new_year22));
            tvMine.setIconNormal(getResources().getDrawable(R.drawable.home_button_newyear22_4_select));
            tvMine.setAnimation(scaleAnimation());
        } else {
            tvMine.setTextColor(getResources().getColor(R.color.text_color_ccc));
            tvMine.setIconNormal(getResources().getDrawable(R.drawable.home_button_newyear22_4));
        }
    }


}
