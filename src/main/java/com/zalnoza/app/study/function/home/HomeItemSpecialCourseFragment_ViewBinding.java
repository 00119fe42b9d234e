/*
 * Binds the fragment's two TabLayouts and RecyclerView to their layout ids, failing at bind time
 * if a view is missing or has the wrong type, and clears those fields again on unbind.
 */
package com.zalnoza.app.study.function.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.tablayout.TabLayout;

public class HomeItemSpecialCourseFragment_ViewBinding implements Unbinder {
    private HomeItemSpecialCourseFragment target;

    public HomeItemSpecialCourseFragment_ViewBinding(HomeItemSpecialCourseFragment target, View source) {
        this.target = target;

        target.tbType = Utils.findRequiredViewAsType(source, R.id.tb_type, "field 'tbType'", TabLayout.class);
        target.tbClassify = Utils.findRequiredViewAsType(source, R.id.tb_classify, "field 'tbClassify'", TabLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeItemSpecialCourseFragment target = this.target;
        // A second unbind call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment no longer holds the destroyed view tree after
        // unbind.
        target.tbType = null;
        target.tbClassify = null;
        target.rvList = null;
    }
}
