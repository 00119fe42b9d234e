/*
 * Connects a DoExercisesFragment to its layout. The constructor looks up the tab layout and view
 * pager and stores them in the fragment's fields. It then attaches debounced click listeners to
 * the exercises and test views, and both listeners forward the clicked view to the fragment's
 * onViewClicked. unbind reverses all of this and may succeed only once, because it clears the
 * stored target and a second call finds it null and throws.
 */
package com.zalnoza.app.study.function.study.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.zalnoza.app.study.R;

public class DoExercisesFragment_ViewBinding implements Unbinder {
  private DoExercisesFragment target;

  /**
   * Kept only so that unbind can detach this view's click listener and drop the reference.
   */
  private View tvExercisesView;

  private View tvTestView;

  @UiThread
  public DoExercisesFragment_ViewBinding(final DoExercisesFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent from source, and the quoted text
    // names the binding in that failure.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_exercises, "method 'onViewClicked'");
    tvExercisesView = view;
    // Both listeners go to the same onViewClicked, so the fragment has to tell the two views apart
    // by the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test, "method 'onViewClicked'");
    tvTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExercisesFragment target = this.target;
    // A null target marks the bindings as already cleared, so it is nulled before any field is
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    tvExercisesView.setOnClickListener(null);
    tvExercisesView = null;
    tvTestView.setOnClickListener(null);
    tvTestView = null;
  }
}
