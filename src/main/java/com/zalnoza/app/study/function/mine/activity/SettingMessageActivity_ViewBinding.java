/*
 * Binds SettingMessageActivity's switch_btn1 SwitchButton from the given root view and sends
 * clicks on iv_back to the activity's onViewClicked through a debouncing listener. unbind reverses
 * both and may be called only once.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.SwitchButton;

public class SettingMessageActivity_ViewBinding implements Unbinder {
    private SettingMessageActivity target;

    private View view7f090279;

    /**
     * Uses the window's decor view as the root, so the layout must already be set, or the required
     * lookups throw.
     */
    public SettingMessageActivity_ViewBinding(SettingMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingMessageActivity_ViewBinding(final SettingMessageActivity target, View source) {
        this.target = target;

        View view;
        target.switch_btn1 = Utils.findRequiredViewAsType(source, R.id.switch_btn1, "field 'switch_btn1'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingMessageActivity target = this.target;
        // A second unbind throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switch_btn1 = null;

        view7f090279.setOnClickListener(null);
        view7f090279 = null;
    }
}
