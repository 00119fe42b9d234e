/*
 * Shows the image addresses passed under imageList as swipeable pages, starting at the index given
 * in position. Any tap on a page or on one of its child views closes the screen.
 */
package com.zalnoza.component.function.study.activity;

import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.component.function.study.adapter.PreviewImageAdapter;

import java.util.ArrayList;

/**
 * 预览图片
 */
public class PreviewImageActivity extends MyActivity {

    @Override
    protected void initView() {
        // Applies a dark, partly transparent status bar with light icons, with content laid out
        // below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black_alpha_80)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initData() {
        if (getIntent() == null) {
            return;
        }
        ArrayList<String> imageList = getIntent().getStringArrayListExtra("imageList");
        // Without a position extra, the pager opens at the first image; passing false to
        // setCurrentItem jumps there without a scroll animation.
        int position = getIntent().getIntExtra("position", 0);

        ViewPager2 viewPager2 = findViewById(R.id.vp_image);
        PreviewImageAdapter adapter = new PreviewImageAdapter(R.layout.item_preview_image, imageList);
        viewPager2.setAdapter(adapter);
        viewPager2.setCurrentItem(position, false);
        adapter.setOnItemClickListener((baseAdapter, view, p) -> finish());
        adapter.setOnItemChildClickListener((baseAdapter, view, p) -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_image;
    }
}
