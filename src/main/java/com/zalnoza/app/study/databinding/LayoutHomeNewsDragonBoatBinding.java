/*
 * Declares typed handles to four views of the layout_home_news_dragon_boat layout and the static
 * entry points that produce them: inflate builds the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the deprecated
 * overload that takes one. The generated subclass supplies the four views through the protected
 * constructor, which stores each of them once in a final field.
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

public abstract class LayoutHomeNewsDragonBoatBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final View viewDivider;

  /**
   * _localFieldCount is how many observables the subclass watches; the generated subclass passes
   * 0.
   */
  protected LayoutHomeNewsDragonBoatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, ViewPager2 page, DslTabLayout tabLayout,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.page = page;
    this.tabLayout = tabLayout;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static LayoutHomeNewsDragonBoatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeNewsDragonBoatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutHomeNewsDragonBoatBinding>inflateInternal(inflater, R.layout.layout_home_news_dragon_boat, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeNewsDragonBoatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeNewsDragonBoatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not applied and the result is
    // attached nowhere.
    return ViewDataBinding.<LayoutHomeNewsDragonBoatBinding>inflateInternal(inflater, R.layout.layout_home_news_dragon_boat, null, false, component);
  }

  public static LayoutHomeNewsDragonBoatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeNewsDragonBoatBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHomeNewsDragonBoatBinding)bind(component, view, R.layout.layout_home_news_dragon_boat);
  }
}
