/*
 * Picks one of two layouts for the bottom bar, once, while the bar is being built, and styles the
 * five tabs to match. The base constructor calls getLayout, which stores the result of
 * NewYearUtils.showNewYearFragment in showFestivalFragment and returns either the dragon-boat
 * layout or the default one. Every later setCurrentItem call reads that same flag. It then either
 * applies the festival styling in setFestivalIcon or falls back to the inherited default styling.
 * In festival mode the selected tab gets a larger icon, a highlight text color and a checked
 * drawable, and the other four are reset.
 */
package com.zalnoza.component.widget.navigationbar;

import android.content.Context;
import android.util.AttributeSet;

import com.zalnoza.app.study.R;
import com.zalnoza.component.function.festival.utils.NewYearUtils;

public class DragonBoatMainBottomNavigationBar extends MainBottomNavigationBar {
    /**
     * This is written inside getLayout while the base constructor is still running, before this
     * class's own constructor body. Keep it without an initializer: Java runs field initializers
     * after super() returns, so one would overwrite the stored value and the styling would no
     * longer match the inflated layout.
     */
    private boolean showFestivalFragment;

    public DragonBoatMainBottomNavigationBar(Context context) {
        super(context);
    }

    public DragonBoatMainBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragonBoatMainBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        // This runs from MainBottomNavigationBar.init during construction, so the flag stored here
        // decides both which layout is inflated and, later, which branch setCurrentItem takes.
        // Calling getLayout again afterwards changes the flag but inflates nothing.
        showFestivalFragment = NewYearUtils.showNewYearFragment();
        return showFestivalFragment ? R.layout.layout_main_bottom_navigation_bar_dragon_boat :
                R.layout.layout_main_bottom_navigation_bar;
    }

    @Override
    public void setCurrentItem(int position) {
        // Both branches restyle all five tabs; only the drawables, colors and icon sizes differ
        // between them.
        if (showFestivalFragment) {
            setFestivalIcon(position);
        } else {
            super.setCurrentItem(position);
        }
    }

    /**
     * Restyles all five tabs on each call, so the previously selected tab is reset without being
     * tracked. A position outside 0 to 4 leaves every tab unselected. The selected tab uses the
     * dp_px_28 size and the others dp_px_24. For example, position 2 makes tvCircle the only tab
     * with the larger icon and the main_color_festival_home text color.
     */
    public void setFestivalIcon(int position) {
        if (position == 0) {
            // getDimension returns a float in pixels and the int cast drops any fraction. Width
            // and height come from the same dimension, so the icon stays square at both sizes.
            tvHome.setIconHeight((int) getResources().getDimension(R.dimen.dp_px_28));
            tvHome.setIconWidth((int) getResources().getDimension(R.dimen.dp_px_28));
            tvHome.setTextColor(getResources().getColor(R.color.main_color_festival_home));
            tvHome.setIconNormal(getResources().getDrawable(R.drawable.festival_dragon_boat_main_check));
        } else {
            tvHome.setIconHeight((int) getResources().getDimension(R.dimen.dp_px_24));
            tvHome.setIconWidth((int) getResources().getDimension(R.dimen.dp_px_24));
            tvHome.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvHome.setIconNormal(getResources().getDrawable(R.drawable.festival_dragon_boat_main));
        }

        if (position == 1) {
            tvStudy.setIconHeight((int) getResources().getDimension(R.dimen.dp_px_28));
            tvStudy.setIconWidth((int) getResources().getDimension(R.dimen.dp_px_28));
            tvStudy.setTextColor(getResources().getColor(R.color.main_color_festival_home));
            tvStudy.setIconNormal(getResources().getDrawable(R.drawable.festival_dragon_boat_course_check));
        } else {
            tvStudy.setIconHeight((int) getResources().getDimension(R.dimen.dp_px_24));
            tvStudy.setIconWidth((int) getResources().getDimension(R.dimen.dp_px_24));
            tvStudy.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvStudy.setIconNormal(getResources().getDrawable(R.drawable.festival_dragon_boat_course));
        }

        if (position == 2) {
            tvCircle.setIconHeight((int) getResources().getDimension(R.dimen.dp_px_28));
            tvCircle.setIconWidth((int) getResources().getDimension(R.dimen.dp_px_28));
            tvCircle.setTextColor(getResources().getColor(R.color.main_color_festival_home));
            tvCircle.setIconNormal(getResources().getDrawable(R.drawable.festival_dragon_boat_circle_check));
        } else {
            tvCircle.setIconHeight((int) getResources().getDimension(R.dimen.dp_px_24));
            tvCircle.setIconWidth((int) getResources().getDimension(R.dimen.dp_px_24));
            tvCircle.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvCircle.setIconNormal(getResources().getDrawable(R.drawable.festival_dragon_boat_circle));

        }

        if (position == 3) {
            tvQuestion.setIconHeight((int) getResources().getDimension(R.dimen.dp_px_28));
            tvQuestion.setIconWidth((int) getResources().getDimension(R.dimen.dp_px_28));
            tvQuestion.setTextColor(getResources().getColor(R.color.main_color_festival_home));
            tvQuestion.setIconNormal(getResources().getDrawable(R.drawable.festival_dragon_boat_question_check));
        } else {
            tvQuestion.setIconHeight((int) getResources().getDimension(R.dimen.dp_px_24));
            tvQuestion.setIconWidth((int) getResources().getDimension(R.dimen.dp_px_24));
            tvQuestion.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvQuestion.setIconNormal(getResources().getDrawable(R.drawable.festival_dragon_boat_question));
        }

        if (position == 4) {
            tvMine.setIconHeight((int) getResources().getDimension(R.dimen.dp_px_28));
            tvMine.setIconWidth((int) getResources().getDimension(R.dimen.dp_px_28));
            tvMine.setTextColor(getResources().getColor(R.color.main_color_festival_home));
            tvMine.setIconNormal(getResources().getDrawable(R.drawable.festival_dragon_boat_mine_check));
        } else {
            tvMine.setIconHeight((int) getResources().getDimension(R.dimen.dp_px_24));
            tvMine.setIconWidth((int) getResources().getDimension(R.dimen.dp_px_24));
            tvMine.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvMine.setIconNormal(getResources().getDrawable(R.drawable.festival_dragon_boat_mine));
        }
    }


}
