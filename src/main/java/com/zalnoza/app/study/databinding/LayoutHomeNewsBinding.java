/*
 * Holds the four views of the home news layout, a ViewPager2, a DslTabLayout and two plain Views,
 * built either by inflating R.layout.layout_home_news or by binding a root already inflated from
 * it. Every overload ends in the data binding runtime with that layout id, which picks the
 * concrete subclass that fills the fields. The binding only keeps references; nothing here
 * connects the tab layout to the pager.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.zalnoza.app.study.R;

public abstract class LayoutHomeNewsBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final View viewDivider;

  /**
   * The view references are final and set only here, in the order the subclass passes them.
   */
  protected LayoutHomeNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, ViewPager2 page, DslTabLayout tabLayout, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.page = page;
    this.tabLayout = tabLayout;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static LayoutHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutHomeNewsBinding>inflateInternal(inflater, R.layout.layout_home_news, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a parent itself.
    return ViewDataBinding.<LayoutHomeNewsBinding>inflateInternal(inflater, R.layout.layout_home_news, null, false, component);
  }

  public static LayoutHomeNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from this layout, since the runtime picks the binding class
    // by this layout id.
    return (LayoutHomeNewsBinding)bind(component, view, R.layout.layout_home_news);
  }
}
