/*
 * Lets the user pick a text scale on a FontSizeView and previews it on three sample text views.
 * Each position maps to a scale of 0.875 plus 0.125 per step. That scale is applied to a standard
 * dimension converted to dip. A flag records whether the pick differs from the starting position.
 * getResources is overridden to pin fontScale to 1.0, so the base dimension and the preview are
 * not enlarged again by the system font setting.
 */
package com.zalnoza.app.study.function;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.app.study.widget.FontSizeView;

public class FontSizeActivity extends MyActivity {

    @BindView(R.id.fsv_font_size)
    FontSizeView fsvFontSize;
    @BindView(R.id.tv_font_size1)
    TextView tv_font_size1;
    @BindView(R.id.tv_font_size2)
    TextView tv_font_size2;
    @BindView(R.id.tv_font_size3)
    TextView tv_font_size3;
    private int defaultPos;
    private float fontSizeScale;
    private boolean isChange;

    @Override
    public void initView() {
        fsvFontSize.setChangeCallbackListener(new FontSizeView.OnChangeCallbackListener() {
            @Override
            public void onChangeListener(int pos) {
                // This goes through the overridden getResources, so the pixel size is read with
                // fontScale forced to 1.0.
                int normal = FontSizeActivity.this.getResources().getDimensionPixelSize(R.dimen.sp_stander);
                // Position 0 gives 0.875, position 1 gives 1.0 and position 2 gives 1.125.
                fontSizeScale = (float) (0.875 + pos * 0.125);
                double size = DensityHelper.px2dip(FontSizeActivity.this, normal) * fontSizeScale;
                // The cast truncates. For example, 15 dip at scale 1.125 is 16.875 and is shown as
                // 16.
                changeTextSize((int) size);
                // True whenever the chosen position is not the starting one.
                isChange = pos != defaultPos;
            }
        });
        defaultPos = 1;
        if (1.0F > 0.5) {
            // (1.0 - 0.875) / 0.125 is exactly 1, the position whose scale is 1.0.
            defaultPos = (int) ((1.0F - 0.875) / 0.125);
        }
        fsvFontSize.setDefaultPosition(defaultPos);
    }

    @Override
    protected void initData() {

    }

    /**
     * TextView.setTextSize reads these values as sp.
     */
    private void changeTextSize(int textSize) {
        tv_font_size1.setTextSize(textSize);
        tv_font_size2.setTextSize(textSize);
        tv_font_size3.setTextSize(textSize);
    }

    /**
     * Forces fontScale to 1.0 on every call and applies it through updateConfiguration, so sizes
     * read through this activity ignore the system font size setting.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = 1.0F;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_font_size;
    }
}
