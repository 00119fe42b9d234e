/*
 * Declares the typed binding for the face-to-face item list layout, exposing its RecyclerView and
 * pull-to-refresh container as non-null fields. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource. The overloads without a
 * component argument fill it in from DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentCategoryCourseFaceToFaceItemListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only subclasses call this. They supply the views already found in the inflated tree and the
   * number of observable fields they track.
   */
  protected FragmentCategoryCourseFaceToFaceItemListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentCategoryCourseFaceToFaceItemListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryCourseFaceToFaceItemListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryCourseFaceToFaceItemListBinding>inflateInternal(inflater, R.layout.fragment_category_course_face_to_face_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryCourseFaceToFaceItemListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryCourseFaceToFaceItemListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<FragmentCategoryCourseFaceToFaceItemListBinding>inflateInternal(inflater, R.layout.fragment_category_course_face_to_face_item_list, null, false, component);
  }

  public static FragmentCategoryCourseFaceToFaceItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryCourseFaceToFaceItemListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (FragmentCategoryCourseFaceToFaceItemListBinding)bind(component, view, R.layout.fragment_category_course_face_to_face_item_list);
  }
}
