/*
 * Gives typed, final access to four views of the layout_home_news_skin layout, plus static
 * factories that inflate that layout or bind a view already made from it. The inflate overloads go
 * through ViewDataBinding.inflateInternal, and the bind overloads go through ViewDataBinding.bind.
 * Each overload without a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one. A generated subclass fills the fields through the protected
 * constructor.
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

public abstract class LayoutHomeNewsSkinBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final View viewDivider;

  /**
   * _localFieldCount is how many observables the subclass tracks.
   */
  protected LayoutHomeNewsSkinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, ViewPager2 page, DslTabLayout tabLayout, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.page = page;
    this.tabLayout = tabLayout;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static LayoutHomeNewsSkinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeNewsSkinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the tree is added to root or root only shapes the layout
    // parameters.
    return ViewDataBinding.<LayoutHomeNewsSkinBinding>inflateInternal(inflater, R.layout.layout_home_news_skin, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeNewsSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeNewsSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout parameters are not applied and nothing is
    // attached.
    return ViewDataBinding.<LayoutHomeNewsSkinBinding>inflateInternal(inflater, R.layout.layout_home_news_skin, null, false, component);
  }

  public static LayoutHomeNewsSkinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeNewsSkinBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHomeNewsSkinBinding)bind(component, view, R.layout.layout_home_news_skin);
  }
}
