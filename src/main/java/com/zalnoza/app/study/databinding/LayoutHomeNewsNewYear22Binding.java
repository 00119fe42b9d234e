/*
 * Exposes four views of the layout_home_news_new_year22 layout as final fields, plus static
 * inflate and bind factories for it. inflate creates the view tree through
 * ViewDataBinding.inflateInternal, while bind attaches a binding to a view already inflated from
 * that layout. Each overload lacking a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart. The generated subclass
 * fills the fields through the protected constructor.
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

public abstract class LayoutHomeNewsNewYear22Binding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final View viewDivider;

  /**
   * The generated subclass passes 0 for _localFieldCount, as it watches no observables.
   */
  protected LayoutHomeNewsNewYear22Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, ViewPager2 page, DslTabLayout tabLayout,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.page = page;
    this.tabLayout = tabLayout;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static LayoutHomeNewsNewYear22Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeNewsNewYear22Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or root only provides layout
    // parameters.
    return ViewDataBinding.<LayoutHomeNewsNewYear22Binding>inflateInternal(inflater, R.layout.layout_home_news_new_year22, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeNewsNewYear22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeNewsNewYear22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the root element's layout parameters are dropped and nothing is
    // attached.
    return ViewDataBinding.<LayoutHomeNewsNewYear22Binding>inflateInternal(inflater, R.layout.layout_home_news_new_year22, null, false, component);
  }

  public static LayoutHomeNewsNewYear22Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeNewsNewYear22Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells the library which layout the given view is expected to come
    // from.
    return (LayoutHomeNewsNewYear22Binding)bind(component, view, R.layout.layout_home_news_new_year22);
  }
}
