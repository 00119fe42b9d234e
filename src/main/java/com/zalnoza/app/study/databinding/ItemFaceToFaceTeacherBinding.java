/*
 * Exposes the avatar ImageView and name TextView of the item_face_to_face_teacher layout as final
 * fields. A subclass finds both views and passes them to the protected constructor. Callers get
 * instances through the static inflate and bind methods, which give
 * R.layout.item_face_to_face_teacher to ViewDataBinding, with the default component when none is
 * passed.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public abstract class ItemFaceToFaceTeacherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView name;

  /**
   * The views arrive in alphabetical field order: ivAvatar, then name.
   */
  protected ItemFaceToFaceTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.name = name;
  }

  @NonNull
  public static ItemFaceToFaceTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Adds the default component and delegates to the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceToFaceTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemFaceToFaceTeacherBinding>inflateInternal(inflater, R.layout.item_face_to_face_teacher, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ItemFaceToFaceTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceToFaceTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and no attachment, the returned root keeps no layout params from the XML.
    return ViewDataBinding.<ItemFaceToFaceTeacherBinding>inflateInternal(inflater, R.layout.item_face_to_face_teacher, null, false, bindingComponent);
  }

  public static ItemFaceToFaceTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaceToFaceTeacherBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an existing view tree. The cast holds only for views inflated from
    // item_face_to_face_teacher.
    return (ItemFaceToFaceTeacherBinding)bind(bindingComponent, view, R.layout.item_face_to_face_teacher);
  }
}
