/*
 * Exposes the single CheckableTextView of the item_face_to_face_area layout as tv and offers
 * static ways to get a binding. The inflate overloads build a new view tree from the layout, while
 * bind wraps a tree that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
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
import com.zalnoza.app.study.widget.CheckableTextView;

public abstract class ItemFaceToFaceAreaBinding extends ViewDataBinding {
  @NonNull
  public final CheckableTextView tv;

  protected ItemFaceToFaceAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckableTextView tv) {
    // tv is assigned once here from the view the subclass mapped and stays the same for the life
    // of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static ItemFaceToFaceAreaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceToFaceAreaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The parent supplies layout params. When attachToParent is false, the new root is returned
    // without being added to parent.
    return ViewDataBinding.<ItemFaceToFaceAreaBinding>inflateInternal(inflater, R.layout.item_face_to_face_area, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ItemFaceToFaceAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceToFaceAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, the layout_ attributes on the root of the XML are not applied, and the
    // view is not attached anywhere.
    return ViewDataBinding.<ItemFaceToFaceAreaBinding>inflateInternal(inflater, R.layout.item_face_to_face_area, null, false, bindingComponent);
  }

  public static ItemFaceToFaceAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaceToFaceAreaBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout ID tells the library which binding to build for this view; the cast holds only
    // when the view came from item_face_to_face_area.
    return (ItemFaceToFaceAreaBinding)bind(bindingComponent, view, R.layout.item_face_to_face_area);
  }
}
