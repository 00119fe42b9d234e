/*
 * Connects the activity to its layout: it finds the location label, school list and confirm button
 * in the source view and sends confirm clicks to onViewClicked through a debouncing listener.
 * unbind clears those fields and the listener, and a second call throws IllegalStateException.
 */
package com.zalnoza.app.study.function.register;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class RegisterInformationActivity_ViewBinding implements Unbinder {
    private RegisterInformationActivity target;

    /**
     * Kept so unbind can take the click listener off the confirm button.
     */
    private View view7f0906b7;

    public RegisterInformationActivity_ViewBinding(RegisterInformationActivity target) {
        // Without an explicit source view, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterInformationActivity_ViewBinding(final RegisterInformationActivity target, View source) {
        this.target = target;

        // Required lookups throw with the given description if the id is missing or has another
        // type.
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.rvSchoolList = Utils.findRequiredViewAsType(source, R.id.rv_school_list, "field 'rvSchoolList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f0906b7 = view;
        // The debouncing listener drops taps that arrive right after one already handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
    }

    @Override
    public void unbind() {
        RegisterInformationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLocation = null;
        target.rvSchoolList = null;
        target.tvConfirm = null;

        view7f0906b7.setOnClickListener(null);
        view7f0906b7 = null;
    }
}
