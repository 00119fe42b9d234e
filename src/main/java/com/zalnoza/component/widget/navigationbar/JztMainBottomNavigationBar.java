/*
 * A two-tab variant of the bottom bar that inflates its own layout and wires only home and mine.
 * The base constructor inflates this layout and runs the base class's private child setup. These
 * constructors then run their own setup, which finds tvHome and tvMine again and replaces their
 * click listeners so they report positions 0 and 1.
 */
package com.zalnoza.component.widget.navigationbar;

import android.content.Context;
import android.util.AttributeSet;

import com.zalnoza.app.study.R;

public class JztMainBottomNavigationBar extends MainBottomNavigationBar {

    public JztMainBottomNavigationBar(Context context) {
        super(context);
        // This must come after super(). The base wiring has already given tvMine a listener that
        // reports 4, and setting a new listener replaces that one.
        initChildView();
    }

    public JztMainBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChildView();
    }

    public JztMainBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChildView();
    }

    /**
     * Only positions 0 (home) and 1 (mine) are styled. Any other value shows both tabs in their
     * normal look.
     */
    @Override
    public void setCurrentItem(int position) {
        if (position == 0) {
            tvHome.setTextColor(getResources().getColor(R.color.bottom_navigation_pressed_text_color));
            tvHome.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_home_pressed));
        } else {
            tvHome.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvHome.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_home_normal));
        }

        if (position == 1) {
            tvMine.setTextColor(getResources().getColor(R.color.bottom_navigation_pressed_text_color));
            tvMine.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_mine_pressed));
        } else {
            tvMine.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvMine.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_mine_normal));
        }
    }


    /**
     * Being private, this does not override the base class's private initChildView. Both run: the
     * base one during super() and this one afterwards.
     */
    private void initChildView() {
        tvHome = findViewById(R.id.tv_home);
        tvMine = findViewById(R.id.tv_mine);

        tvHome.setOnClickListener(view -> {
            setCurrentItem(0);
            if (mListener != null) {
                mListener.onClick(0);
            }
        });
        tvMine.setOnClickListener(view -> {
            setCurrentItem(1);
            if (mListener != null) {
                mListener.onClick(1);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.layout_main_bottom_navigation_bar_jzt;
    }


}
