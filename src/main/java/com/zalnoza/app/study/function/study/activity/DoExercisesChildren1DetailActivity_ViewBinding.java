/*
 * Connects DoExercisesChildren1DetailActivity to its layout. The constructor finds the required
 * RecyclerView and SmartRefreshLayout and stores them into the activity's fields. It also sets a
 * debounced click listener on the back button that calls onViewClicked. unbind is allowed once: it
 * nulls those fields and detaches the listener, and repeating it throws IllegalStateException.
 */
package com.zalnoza.app.study.function.study.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class DoExercisesChildren1DetailActivity_ViewBinding implements Unbinder {
  private DoExercisesChildren1DetailActivity target;

  /**
   * Keeps the back-button view so unbind can remove its listener.
   */
  private View view7f090279;

  public DoExercisesChildren1DetailActivity_ViewBinding(DoExercisesChildren1DetailActivity target) {
    // With only the activity given, the window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  public DoExercisesChildren1DetailActivity_ViewBinding(final DoExercisesChildren1DetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view has another class. The string names the field in that
    // error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090279 = view;
    // Taps arriving in quick succession are dropped, so a double tap on back calls finish only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoExercisesChildren1DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind reaches the check above and throws.
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;

    view7f090279.setOnClickListener(null);
    view7f090279 = null;
  }
}
