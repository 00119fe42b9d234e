/*
 * Sets the fragment's recyclerView field from the view with id recyclerView in the given root, and
 * nulls it again on unbind. The binding keeps the fragment until that happens.
 */
package com.zalnoza.app.study.function.home.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class OpenClassFragment_ViewBinding implements Unbinder {
  private OpenClassFragment target;

  @UiThread
  public OpenClassFragment_ViewBinding(OpenClassFragment target, View source) {
    this.target = target;

    // The lookup throws, naming the field, when the id is absent or the view is not a
    // RecyclerView, so the layout must provide a RecyclerView with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenClassFragment target = this.target;
    // target is cleared on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
