/*
 * Binds the live recommend fragment's single list view from its layout and clears that field again
 * on unbind. A missing or wrongly typed view fails at bind time.
 */
package com.zalnoza.component.function.live.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class LiveRecommendFragment_ViewBinding implements Unbinder {
  private LiveRecommendFragment target;

  @UiThread
  public LiveRecommendFragment_ViewBinding(LiveRecommendFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRecommendFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
