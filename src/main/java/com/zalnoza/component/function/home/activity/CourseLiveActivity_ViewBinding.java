/*
 * Binds CourseLiveActivity's tab layout, pager and empty-state layout to views under a root, and
 * sends debounced back-icon clicks to onViewClicked. unbind clears those fields and the listener;
 * a second call throws IllegalStateException because target is already null.
 */
package com.zalnoza.component.function.home.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.zalnoza.app.study.R;

public class CourseLiveActivity_ViewBinding implements Unbinder {
  private CourseLiveActivity target;

  private View ivBackView;

  public CourseLiveActivity_ViewBinding(CourseLiveActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CourseLiveActivity_ViewBinding(final CourseLiveActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CourseLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;
    target.constraintLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
