/*
 * Typed binding for the activity_dragon_boat layout that exposes its close TextView as a final
 * field. Callers obtain it through inflate or bind. Each public overload supplies
 * DataBindingUtil's default component and forwards to a deprecated overload, which names
 * R.layout.activity_dragon_boat and lets ViewDataBinding do the inflating or binding. A concrete
 * subclass locates the views and passes them to the protected constructor.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public abstract class ActivityDragonBoatBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  protected ActivityDragonBoatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }

  @NonNull
  public static ActivityDragonBoatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the new view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDragonBoatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDragonBoatBinding>inflateInternal(inflater, R.layout.activity_dragon_boat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDragonBoatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDragonBoatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so the inflated root gets no layout params from a parent.
    return ViewDataBinding.<ActivityDragonBoatBinding>inflateInternal(inflater, R.layout.activity_dragon_boat, null, false, component);
  }

  public static ActivityDragonBoatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDragonBoatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ActivityDragonBoatBinding)bind(component, view, R.layout.activity_dragon_boat);
  }
}
