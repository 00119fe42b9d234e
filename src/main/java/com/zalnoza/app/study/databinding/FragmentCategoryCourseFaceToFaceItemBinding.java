/*
 * Declares the handles for R.layout.fragment_category_course_face_to_face_item: a ViewPager2, a
 * RecyclerView and the LayoutEmptyListDataWhiteBgBinding of an included layout. Static inflate and
 * bind overloads end in ViewDataBinding.inflateInternal and ViewDataBinding.bind with that layout
 * id, which construct the concrete subclass. Unlike the plain view fields, the included binding is
 * also registered in the constructor with setContainedBinding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zalnoza.app.study.R;

public abstract class FragmentCategoryCourseFaceToFaceItemBinding extends ViewDataBinding {
  /**
   * A whole binding object, not a view; its own handles are reached through it.
   */
  @NonNull
  public final LayoutEmptyListDataWhiteBgBinding empty;

  @NonNull
  public final ViewPager2 page;

  /**
   * Typed as a RecyclerView, so list APIs apply, not tab APIs.
   */
  @NonNull
  public final RecyclerView tabLayout;

  protected FragmentCategoryCourseFaceToFaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyListDataWhiteBgBinding empty, ViewPager2 page, RecyclerView tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    // Makes this binding the container of empty, so rebind requests from the included binding are
    // routed through this one. It is placed after the assignment so that the included binding, not
    // null, is passed.
    setContainedBinding(this.empty);
    this.page = page;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentCategoryCourseFaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryCourseFaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryCourseFaceToFaceItemBinding>inflateInternal(inflater, R.layout.fragment_category_course_face_to_face_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryCourseFaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryCourseFaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent and no parent layout params.
    return ViewDataBinding.<FragmentCategoryCourseFaceToFaceItemBinding>inflateInternal(inflater, R.layout.fragment_category_course_face_to_face_item, null, false, component);
  }

  public static FragmentCategoryCourseFaceToFaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryCourseFaceToFaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCategoryCourseFaceToFaceItemBinding)bind(component, view, R.layout.fragment_category_course_face_to_face_item);
  }
}
