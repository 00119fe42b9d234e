/*
 * Gives typed access to the fragment_home_work layout, whose one exposed view is the rvAnswer
 * list. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_home_work, and each bind overload wraps a view tree already inflated from that
 * layout. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). FragmentHomeWorkBindingImpl, below, extends this class
 * and passes the located RecyclerView to the constructor, which stores it once.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;

public abstract class FragmentHomeWorkBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAnswer;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the Impl passes 0,
   * so nothing is observed.
   */
  protected FragmentHomeWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAnswer = rvAnswer;
  }

  @NonNull
  public static FragmentHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lets the inflater resolve the new root's layout params against it, and
    // attachToRoot true also adds the inflated tree to root.
    return ViewDataBinding.<FragmentHomeWorkBinding>inflateInternal(inflater, R.layout.fragment_home_work, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned tree is detached and the caller must add
    // its root to a container itself.
    return ViewDataBinding.<FragmentHomeWorkBinding>inflateInternal(inflater, R.layout.fragment_home_work, null, false, component);
  }

  public static FragmentHomeWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_home_work, because the layout id decides which binding is
    // looked up or built for it.
    return (FragmentHomeWorkBinding)bind(component, view, R.layout.fragment_home_work);
  }
}
