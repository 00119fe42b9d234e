/*
 * Declares the typed binding for the face-to-face course page layout: three checkable text views,
 * a divider view and a ViewPager2, all held as non-null final fields set once by the protected
 * constructor. The inflate overloads either take a parent and an attach flag or inflate detached.
 * Those without a component argument delegate with DataBindingUtil.getDefaultComponent(), and bind
 * wraps an existing view of this layout.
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

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.CheckableTextView;

public abstract class FragmentCategoryCourseFaceToFaceNewBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final CheckableTextView tvAll;

  @NonNull
  public final CheckableTextView tvDoubleTeacher;

  @NonNull
  public final CheckableTextView tvHighLevel;

  @NonNull
  public final View viewDivider;

  /**
   * The argument order is fixed: page, then tvAll, tvDoubleTeacher, tvHighLevel and viewDivider.
   * The three text views share a type, so a subclass passing them in another order would still
   * compile but fill the wrong fields.
   */
  protected FragmentCategoryCourseFaceToFaceNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 page, CheckableTextView tvAll,
      CheckableTextView tvDoubleTeacher, CheckableTextView tvHighLevel, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.page = page;
    this.tvAll = tvAll;
    this.tvDoubleTeacher = tvDoubleTeacher;
    this.tvHighLevel = tvHighLevel;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static FragmentCategoryCourseFaceToFaceNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryCourseFaceToFaceNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates by layout id and attaches to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCategoryCourseFaceToFaceNewBinding>inflateInternal(inflater, R.layout.fragment_category_course_face_to_face_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryCourseFaceToFaceNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryCourseFaceToFaceNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach flag, so the result is attached nowhere.
    return ViewDataBinding.<FragmentCategoryCourseFaceToFaceNewBinding>inflateInternal(inflater, R.layout.fragment_category_course_face_to_face_new, null, false, component);
  }

  public static FragmentCategoryCourseFaceToFaceNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryCourseFaceToFaceNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from this layout.
    return (FragmentCategoryCourseFaceToFaceNewBinding)bind(component, view, R.layout.fragment_category_course_face_to_face_new);
  }
}
