/*
 * Holds final references to the seven views of the item_face_to_face_catalog layout, including a
 * constraint Guideline, two plain Views, and text and image views. A subclass finds them and
 * passes them to the protected constructor in alphabetical field order. The static inflate and
 * bind methods are the way to obtain an instance; they give R.layout.item_face_to_face_catalog to
 * ViewDataBinding, with the default component when none is passed.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public abstract class ItemFaceToFaceCatalogBinding extends ViewDataBinding {
  @NonNull
  public final View bottom;

  @NonNull
  public final Guideline center;

  @NonNull
  public final ImageView ivTeacherIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final View tabBg;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * The parameter order is alphabetical by field name, so bottom comes first even if it sits last
   * in the layout; a subclass must cast its slots to match.
   */
  protected ItemFaceToFaceCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottom, Guideline center, ImageView ivTeacherIcon, TextView name, View tabBg,
      TextView time, TextView tvTeacherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.center = center;
    this.ivTeacherIcon = ivTeacherIcon;
    this.name = name;
    this.tabBg = tabBg;
    this.time = time;
    this.tvTeacherName = tvTeacherName;
  }

  @NonNull
  public static ItemFaceToFaceCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passes DataBindingUtil.getDefaultComponent() on to the deprecated overload that takes a
    // component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceToFaceCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The parent supplies layout params; with attachToParent false, the root is returned
    // unattached.
    return ViewDataBinding.<ItemFaceToFaceCatalogBinding>inflateInternal(inflater, R.layout.item_face_to_face_catalog, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ItemFaceToFaceCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceToFaceCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent means the root's layout_ attributes from the XML are ignored and nothing is
    // attached.
    return ViewDataBinding.<ItemFaceToFaceCatalogBinding>inflateInternal(inflater, R.layout.item_face_to_face_catalog, null, false, bindingComponent);
  }

  public static ItemFaceToFaceCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaceToFaceCatalogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a tree that already exists. The cast holds only when the view was inflated from
    // item_face_to_face_catalog.
    return (ItemFaceToFaceCatalogBinding)bind(bindingComponent, view, R.layout.item_face_to_face_catalog);
  }
}
