/*
 * Full-screen activity that shows the same dragon-boat layout as the festival dialog, with a
 * transparent status bar, and finishes when the close view is tapped. Callers open it through
 * toThis rather than building the intent themselves.
 */
package com.zalnoza.component.function.festival.dragon_boat.actvity;

import android.app.Activity;
import android.content.Intent;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseDataBindingActivity;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.databinding.ActivityDragonBoatBinding;

public class NewSkinActivity extends BaseDataBindingActivity<ActivityDragonBoatBinding, BasePresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dragon_boat;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        binding.close.setOnClickListener(v -> finish());
    }

    public static void toThis(Activity activity) {
        activity.startActivity(new Intent(activity, NewSkinActivity.class));
        // Passing zero for both the enter and exit animation makes the switch to this screen
        // instant, with no slide or fade.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initStatusBarConfig() {
        ImmersionBar.with(this).transparentBar().init();
    }

    @Override
    public String getTitleString() {
        return null;
    }

}
