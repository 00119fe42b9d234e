/*
 * Binds six views of a SelectMajorDataActivity to its fields by resource id, and clears them again
 * in unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor searches any root view it is given. Binding has to happen after the
 * activity's layout is inflated, because each lookup requires its view to be there. unbind may be
 * called only once: it releases the target and nulls every bound field.
 */
package com.zalnoza.component.function.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.TitleViewCommon;

public class SelectMajorDataActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards is how a second unbind is detected.
   */
  private SelectMajorDataActivity target;

  @UiThread
  public SelectMajorDataActivity_ViewBinding(SelectMajorDataActivity target) {
    // Uses the decor view as the search root, so any view in the window's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMajorDataActivity_ViewBinding(SelectMajorDataActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is missing or the
    // view has the wrong type, so the layout must contain all six ids.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleViewCommon.class);
    target.rvParent = Utils.findRequiredViewAsType(source, R.id.rv_parent, "field 'rvParent'", RecyclerView.class);
    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rvChild'", RecyclerView.class);
    target.groupSelected = Utils.findRequiredViewAsType(source, R.id.group_selected, "field 'groupSelected'", Group.class);
    target.tvMajorSelected = Utils.findRequiredViewAsType(source, R.id.tv_major_selected, "field 'tvMajorSelected'", TextView.class);
    target.rvMajorSelected = Utils.findRequiredViewAsType(source, R.id.rv_major_selected, "field 'rvMajorSelected'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMajorDataActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once they are no longer
    // needed.
    target.titleView = null;
    target.rvParent = null;
    target.rvChild = null;
    target.groupSelected = null;
    target.tvMajorSelected = null;
    target.rvMajorSelected = null;
  }
}
