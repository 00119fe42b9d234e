/*
 * Binds SettingVideoActivity's three SwitchButton fields to views found in the given root and
 * sends clicks on iv_back to onViewClicked through a debouncing listener. unbind clears the fields
 * and removes the listener.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.SwitchButton;

public class SettingVideoActivity_ViewBinding implements Unbinder {
    private SettingVideoActivity target;

    private View view7f090279;

    public SettingVideoActivity_ViewBinding(SettingVideoActivity target) {
        // The decor view is the root, so the activity's layout must be in place before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SettingVideoActivity_ViewBinding(final SettingVideoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not a SwitchButton, so the layout
        // must hold all three.
        target.switch_btn1 = Utils.findRequiredViewAsType(source, R.id.switch_btn1, "field 'switch_btn1'", SwitchButton.class);
        target.switch_btn2 = Utils.findRequiredViewAsType(source, R.id.switch_btn2, "field 'switch_btn2'", SwitchButton.class);
        target.switch_btn3 = Utils.findRequiredViewAsType(source, R.id.switch_btn3, "field 'switch_btn3'", SwitchButton.class);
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
        SettingVideoActivity target = this.target;
        // unbind works once; the nulled target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switch_btn1 = null;
        target.switch_btn2 = null;
        target.switch_btn3 = null;

        // Removing the listener keeps the back view from calling into the released activity.
        view7f090279.setOnClickListener(null);
        view7f090279 = null;
    }
}
