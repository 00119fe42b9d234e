/*
 * Declares the typed binding for the face-to-face course catalog layout, holding thirteen non-null
 * fields: two RecyclerViews, a Group, a Guideline, several plain Views and TextViews, and the
 * binding of an included empty-list layout. The protected constructor stores each argument and
 * registers the included binding with this one. The static inflate and bind helpers all resolve
 * R.layout.fragment_face_to_face_course_catalog, filling in DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;

public abstract class FragmentFaceToFaceCourseCatalogBinding extends ViewDataBinding {
  @NonNull
  public final Group catalogGroup;

  /**
   * A Guideline is an invisible ConstraintLayout positioning aid that other views are constrained
   * to.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final View div;

  /**
   * A nested binding rather than a view; the included layout's views are reached through it.
   */
  @NonNull
  public final LayoutEmptyListDataWhiteBgBinding empty;

  @NonNull
  public final RecyclerView freeList;

  @NonNull
  public final View line3;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final View tabBg;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  protected FragmentFaceToFaceCourseCatalogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group catalogGroup, Guideline center, View div,
      LayoutEmptyListDataWhiteBgBinding empty, RecyclerView freeList, View line3, RecyclerView list,
      TextView t1, TextView t2, TextView t3, View tabBg, TextView tv, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogGroup = catalogGroup;
    this.center = center;
    this.div = div;
    this.empty = empty;
    // Makes this binding the container of the included one, so rebind requests from the included
    // layout go through this binding. It has to run after empty is assigned.
    setContainedBinding(this.empty);
    this.freeList = freeList;
    this.line3 = line3;
    this.list = list;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.tabBg = tabBg;
    this.tv = tv;
    this.tv2 = tv2;
  }

  @NonNull
  public static FragmentFaceToFaceCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaceToFaceCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentFaceToFaceCourseCatalogBinding>inflateInternal(inflater, R.layout.fragment_face_to_face_course_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaceToFaceCourseCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaceToFaceCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<FragmentFaceToFaceCourseCatalogBinding>inflateInternal(inflater, R.layout.fragment_face_to_face_course_catalog, null, false, component);
  }

  public static FragmentFaceToFaceCourseCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceToFaceCourseCatalogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout.
    return (FragmentFaceToFaceCourseCatalogBinding)bind(component, view, R.layout.fragment_face_to_face_course_catalog);
  }
}
