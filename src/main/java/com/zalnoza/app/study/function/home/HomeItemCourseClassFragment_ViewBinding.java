/*
 * Connects HomeItemCourseClassFragment's tab layout, list and scroll view to the inflated layout
 * by id, failing when a view is absent or has the wrong type. unbind sets those fields back to
 * null and throws if called a second time.
 */
package com.zalnoza.app.study.function.home;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.tablayout.TabLayout;

public class HomeItemCourseClassFragment_ViewBinding implements Unbinder {
  private HomeItemCourseClassFragment target;

  public HomeItemCourseClassFragment_ViewBinding(HomeItemCourseClassFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    HomeItemCourseClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.nestedScrollView = null;
  }
}
