/*
 * Chooses between a New Year layout and the default one, once, during construction, based on
 * NewYearUtils.showNewYearFragment. The stored flag showNewYearFragment is then read by
 * setCurrentItem. If it is set, setNewYearIcon applies red text and checked drawables; if not, the
 * base styling is used. This variant sizes no icons and runs no animation.
 */
package com.zalnoza.component.widget.navigationbar;

import android.content.Context;
import android.util.AttributeSet;

import com.zalnoza.app.study.R;
import com.zalnoza.component.function.festival.utils.NewYearUtils;

public class NewYearMainBottomNavigationBar extends MainBottomNavigationBar {
    /**
     * This is written from within the base constructor through getLayout. Keep it free of an
     * initializer, or the value stored during super() would be replaced afterwards.
     */
    private boolean showNewYearFragment;

    public NewYearMainBottomNavigationBar(Context context) {
        super(context);
    }

    public NewYearMainBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewYearMainBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        // The value is fixed by the single call made during construction, so the layout and the
        // later styling agree.
        showNewYearFragment = NewYearUtils.showNewYearFragment();
        return showNewYearFragment ? R.layout.layout_main_bottom_navigation_bar_new :
                R.layout.layout_main_bottom_navigation_bar;
    }

    @Override
    public void setCurrentItem(int position) {
        // In either branch, a position outside 0 to 4 leaves every tab in its normal look.
        if (showNewYearFragment) {
            setNewYearIcon(position);
        } else {
            super.setCurrentItem(position);
        }
    }

    /**
     * The selected tab gets red_new_year text and its checked drawable, and the other four get the
     * normal text color and plain drawable. For example, position 3 highlights only tvQuestion.
     */
    public void setNewYearIcon(int position) {
        if (position == 0) {
            tvHome.setTextColor(getResources().getColor(R.color.red_new_year));
            tvHome.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_new_home_checked));
        } else {
            tvHome.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvHome.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_new_home));
        }

        if (position == 1) {
            tvStudy.setTextColor(getResources().getColor(R.color.red_new_year));
            tvStudy.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_new_course_checked));
        } else {
            tvStudy.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvStudy.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_new_course));
        }

        if (position == 2) {
            tvCircle.setTextColor(getResources().getColor(R.color.red_new_year));
            tvCircle.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_new_circle_checked));
        } else {
            tvCircle.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvCircle.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_new_circle));
        }

        if (position == 3) {
            tvQuestion.setTextColor(getResources().getColor(R.color.red_new_year));
            tvQuestion.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_new_question_checked));
        } else {
            tvQuestion.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvQuestion.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_new_question));
        }

        if (position == 4) {
            tvMine.setTextColor(getResources().getColor(R.color.red_new_year));
            tvMine.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_new_mine_checked));
        } else {
            tvMine.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvMine.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_new_mine));
        }
    }


}
