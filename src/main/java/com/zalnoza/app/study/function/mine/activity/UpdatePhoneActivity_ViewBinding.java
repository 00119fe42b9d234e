/*
 * Binds UpdatePhoneActivity's password field and eye icon. It sends clicks on the eye icon,
 * iv_back and tv_next to the same onViewClicked method, each through its own debouncing listener.
 * The three clicked views are kept in fields so unbind can detach their listeners after clearing
 * the activity's fields.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
    private UpdatePhoneActivity target;

    private View view7f090315;
    private View view7f090279;
    private View view7f0907b1;

    public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
        this.target = target;

        View view;
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // The eye icon is both a field and a click target, so one lookup supplies both. castView
        // throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onViewClicked'");
        target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
        view7f090315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back and tv_next are click targets only, so they are found as plain Views.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        view7f0907b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePhoneActivity target = this.target;
        // unbind may run once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassword = null;
        target.ivPasswordVisible = null;

        // Detaching each listener stops later clicks from reaching the released activity.
        view7f090315.setOnClickListener(null);
        view7f090315 = null;
        view7f090279.setOnClickListener(null);
        view7f090279 = null;
        view7f0907b1.setOnClickListener(null);
        view7f0907b1 = null;
    }
}
