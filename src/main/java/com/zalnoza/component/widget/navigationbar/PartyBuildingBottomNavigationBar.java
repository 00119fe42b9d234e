/*
 * A themed variant that decides, when it is built, between a party-build layout and the default
 * one. If NewYearUtils.showNewYearFragment returns true during construction, it inflates the
 * party-build layout. In that mode the selected tab is marked by text color and a scale-up
 * animation rather than by a separate drawable. Otherwise the base layout and styling are used.
 * getLayout stores the flag while the base constructor runs, and each setCurrentItem call checks
 * it to choose the styling path.
 */
package com.zalnoza.component.widget.navigationbar;

import android.content.Context;
import android.util.AttributeSet;

import com.zalnoza.app.study.R;
import com.zalnoza.component.function.festival.utils.NewYearUtils;

public class PartyBuildingBottomNavigationBar extends MainBottomNavigationBar {
    /**
     * This is assigned during super() through getLayout. Any initializer would run afterwards and
     * overwrite it, breaking the match with the inflated layout.
     */
    private boolean showFestivalFragment;

    public PartyBuildingBottomNavigationBar(Context context) {
        super(context);
    }

    public PartyBuildingBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PartyBuildingBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        // Runs once during construction from the base init, before this class's constructor body.
        showFestivalFragment = NewYearUtils.showNewYearFragment();
        return showFestivalFragment ? R.layout.layout_main_bottom_navigation_bar_party_build :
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
     * Each tab keeps one drawable in both branches. For example, tvHome shows
     * ic_main_tab_national_1 whether selected or not, so selection appears only as red_new_year
     * text and the 1.1 scale. Clearing all animations first removes the scale that fillAfter left
     * on the previously selected tab. A position outside 0 to 4 leaves no tab highlighted.
     */
    public void setFestivalIcon(int position) {
        tvHome.clearAnimation();
        tvStudy.clearAnimation();
        tvCircle.clearAnimation();
        tvQuestion.clearAnimation();
        tvMine.clearAnimation();

        if (position == 0) {
            tvHome.setTextColor(getResources().getColor(R.color.red_new_year));
            tvHome.setIconNormal(getResources().getDrawable(R.drawable.ic_main_tab_national_1));
            // Attaches a fresh animation from scaleAnimation to the selected tab only.
            tvHome.setAnimation(scaleAnimation());
        } else {
            tvHome.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvHome.setIconNormal(getResources().getDrawable(R.drawable.ic_main_tab_national_1));
        }

        if (position == 1) {
            tvStudy.setTextColor(getResources().getColor(R.color.red_new_year));
            tvStudy.setIconNormal(getResources().getDrawable(R.drawable.ic_main_tab_national_2));
            tvStudy.setAnimation(scaleAnimation());
        } else {
            tvStudy.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvStudy.setIconNormal(getResources().getDrawable(R.drawable.ic_main_tab_national_2));
        }

        if (position == 2) {
            tvCircle.setTextColor(getResources().getColor(R.color.red_new_year));
            tvCircle.setIconNormal(getResources().getDrawable(R.drawable.ic_main_tab_national_4));
            tvCircle.setAnimation(scaleAnimation());
        } else {
            tvCircle.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvCircle.setIconNormal(getResources().getDrawable(R.drawable.ic_main_tab_national_4));
        }

        if (position == 3) {
            tvQuestion.setTextColor(getResources().getColor(R.color.red_new_year));
            tvQuestion.setIconNormal(getResources().getDrawable(R.drawable.ic_main_tab_national_5));
            tvQuestion.setAnimation(scaleAnimation());
        } else {
            tvQuestion.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvQuestion.setIconNormal(getResources().getDrawable(R.drawable.ic_main_tab_national_5));
        }

        if (position == 4) {
            tvMine.setTextColor(getResources().getColor(R.color.red_new_year));
            tvMine.setIconNormal(getResources().getDrawable(R.drawable.ic_main_tab_national_6));
            tvMine.setAnimation(scaleAnimation());
        } else {
            tvMine.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvMine.setIconNormal(getResources().getDrawable(R.drawable.ic_main_tab_national_6));
        }
    }


}
