/*
 * Binds the festival fragment's status-bar spacer on top of the base HomeFragment bindings and
 * clears it on unbind. The constructor runs the base binding first, while unbind clears this field
 * before calling the base unbind.
 */
package com.zalnoza.component.function.festival.new_year_2022.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.component.function.home.HomeFragment_ViewBinding;

public class NewYear22HomeFragment_ViewBinding extends HomeFragment_ViewBinding {
    private NewYear22HomeFragment target;

    @UiThread
    public NewYear22HomeFragment_ViewBinding(NewYear22HomeFragment target, View source) {
        super(target, source);

        this.target = target;

        target.statusBarView = Utils.findRequiredView(source, R.id.v_top_immersion_bar, "field 'statusBarView'");
    }

    @Override
    public void unbind() {
        NewYear22HomeFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarView = null;

        super.unbind();
    }
}
