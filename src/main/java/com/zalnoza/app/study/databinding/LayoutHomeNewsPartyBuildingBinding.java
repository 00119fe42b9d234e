/*
 * Provides final references to four views of the layout_home_news_party_building layout, together
 * with static factories for it. The inflate overloads create the tree via
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that was already inflated
 * from this layout. Each overload lacking a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart. The generated subclass sets
 * the four fields once, through the protected constructor.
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

public abstract class LayoutHomeNewsPartyBuildingBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final View viewDivider;

  /**
   * The generated subclass passes 0 for _localFieldCount, since it observes nothing.
   */
  protected LayoutHomeNewsPartyBuildingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, ViewPager2 page, DslTabLayout tabLayout,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.page = page;
    this.tabLayout = tabLayout;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static LayoutHomeNewsPartyBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeNewsPartyBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutHomeNewsPartyBuildingBinding>inflateInternal(inflater, R.layout.layout_home_news_party_building, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeNewsPartyBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeNewsPartyBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not applied and the result is left
    // detached.
    return ViewDataBinding.<LayoutHomeNewsPartyBuildingBinding>inflateInternal(inflater, R.layout.layout_home_news_party_building, null, false, component);
  }

  public static LayoutHomeNewsPartyBuildingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeNewsPartyBuildingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which layout the given view is expected to have been
    // inflated from.
    return (LayoutHomeNewsPartyBuildingBinding)bind(component, view, R.layout.layout_home_news_party_building);
  }
}
