/*
 * Exposes the audition screen layout's views as public final fields, namely a nested empty-state
 * binding, a RecyclerView and a SmartRefreshLayout, and offers static factories for the binding.
 * Every inflate overload ends in inflateInternal with R.layout.activity_audition, bind attaches to
 * an already inflated view, and ActivityAuditionBindingImpl feeds the protected constructor.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public abstract class ActivityAuditionBinding extends ViewDataBinding {
  /**
   * A nested binding, not a plain view: it keeps its own pending state and lifecycle owner, which
   * the subclass forwards and flushes.
   */
  @NonNull
  public final LayoutEmptyListDataBinding empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected ActivityAuditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyListDataBinding empty, RecyclerView list, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    // Registers the included binding as a child of this one, which the subclass relies on when it
    // rebinds it through executeBindingsOn.
    setContainedBinding(this.empty);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuditionBinding>inflateInternal(inflater, R.layout.activity_audition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must place the returned root view in a
    // hierarchy itself.
    return ViewDataBinding.<ActivityAuditionBinding>inflateInternal(inflater, R.layout.activity_audition, null, false, component);
  }

  public static ActivityAuditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuditionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAuditionBinding)bind(component, view, R.layout.activity_audition);
  }
}
