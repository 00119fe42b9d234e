/*
 * Holds typed references to four views of the layout_home_news_new_year layout and static
 * factories that either inflate that layout or bind an existing view made from it. inflate goes
 * through ViewDataBinding.inflateInternal with the layout id, and bind goes through
 * ViewDataBinding.bind. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that has one. The generated
 * subclass assigns the four views once, through the protected constructor.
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

public abstract class LayoutHomeNewsNewYearBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final View viewDivider;

  /**
   * _localFieldCount is the number of observables watched; the generated subclass passes 0.
   */
  protected LayoutHomeNewsNewYearBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, ViewPager2 page, DslTabLayout tabLayout,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.page = page;
    this.tabLayout = tabLayout;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static LayoutHomeNewsNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeNewsNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to compute layout parameters and the tree is
    // not added to it.
    return ViewDataBinding.<LayoutHomeNewsNewYearBinding>inflateInternal(inflater, R.layout.layout_home_news_new_year, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeNewsNewYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeNewsNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout parameters are not applied and the result is
    // not attached.
    return ViewDataBinding.<LayoutHomeNewsNewYearBinding>inflateInternal(inflater, R.layout.layout_home_news_new_year, null, false, component);
  }

  public static LayoutHomeNewsNewYearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeNewsNewYearBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHomeNewsNewYearBinding)bind(component, view, R.layout.layout_home_news_new_year);
  }
}
