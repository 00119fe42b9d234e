/*
 * Binds SelectMajorUsableActivity's title bar and two lists to their layout ids and clears them
 * again on unbind. By default the views are found under the window's decor view. unbind works only
 * once and throws if target is already null.
 */
package com.zalnoza.component.function.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.TitleViewCommon;

public class SelectMajorUsableActivity_ViewBinding implements Unbinder {
    private SelectMajorUsableActivity target;

    public SelectMajorUsableActivity_ViewBinding(SelectMajorUsableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectMajorUsableActivity_ViewBinding(SelectMajorUsableActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleViewCommon.class);
        target.rvParent = Utils.findRequiredViewAsType(source, R.id.rv_parent, "field 'rvParent'", RecyclerView.class);
        target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rvChild'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectMajorUsableActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind fail immediately.
        this.target = null;

        target.titleView = null;
        target.rvParent = null;
        target.rvChild = null;
    }
}
