/*
 * Typed binding for activity_face_to_face_detail that exposes no view fields, so callers reach the
 * layout only through getRoot. The public inflate and bind overloads add DataBindingUtil's default
 * component and forward to the deprecated ones, which pass R.layout.activity_face_to_face_detail
 * to ViewDataBinding. A subclass supplies the mapped root through the protected constructor.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public abstract class ActivityFaceToFaceDetailBinding extends ViewDataBinding {
  /**
   * Takes no views beyond the root that ViewDataBinding already holds.
   */
  protected ActivityFaceToFaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFaceToFaceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceToFaceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params for the inflated view.
    return ViewDataBinding.<ActivityFaceToFaceDetailBinding>inflateInternal(inflater, R.layout.activity_face_to_face_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceToFaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceToFaceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceToFaceDetailBinding>inflateInternal(inflater, R.layout.activity_face_to_face_detail, null, false, component);
  }

  public static ActivityFaceToFaceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceToFaceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_face_to_face_detail layout for the cast to
    // hold.
    return (ActivityFaceToFaceDetailBinding)bind(component, view, R.layout.activity_face_to_face_detail);
  }
}
