/*
 * Exposes the collected root-node row as two TextViews (ivArrow and tvCourseName) and a plain View
 * (vDev), all public final. Static factories inflate or bind the
 * item_course_question_collected_root_node_provider layout. The component-less overloads fetch
 * DataBindingUtil's default component and forward to the overloads that take one. Those end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The protected constructor takes the
 * views in the order ivArrow, tvCourseName, vDev.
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

public abstract class ItemCourseQuestionCollectedRootNodeProviderBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, so callers set text or drawables on it rather than an image.
   */
  @NonNull
  public final TextView ivArrow;

  @NonNull
  public final TextView tvCourseName;

  /**
   * A plain View; only View methods such as visibility and background apply.
   */
  @NonNull
  public final View vDev;

  /**
   * The parameter order is the contract a subclass must follow when handing in views.
   */
  protected ItemCourseQuestionCollectedRootNodeProviderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivArrow, TextView tvCourseName, View vDev) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set only here; final prevents any reassignment afterwards.
    this.ivArrow = ivArrow;
    this.tvCourseName = tvCourseName;
    this.vDev = vDev;
  }

  @NonNull
  public static ItemCourseQuestionCollectedRootNodeProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, the row is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedRootNodeProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing this layout id is what allows the generic call to return this type.
    return ViewDataBinding.<ItemCourseQuestionCollectedRootNodeProviderBinding>inflateInternal(inflater, R.layout.item_course_question_collected_root_node_provider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseQuestionCollectedRootNodeProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedRootNodeProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view's XML layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ItemCourseQuestionCollectedRootNodeProviderBinding>inflateInternal(inflater, R.layout.item_course_question_collected_root_node_provider, null, false, component);
  }

  public static ItemCourseQuestionCollectedRootNodeProviderBinding bind(@NonNull View view) {
    // For a view that is already the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseQuestionCollectedRootNodeProviderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on bind creating the binding chosen by this layout id.
    return (ItemCourseQuestionCollectedRootNodeProviderBinding)bind(component, view, R.layout.item_course_question_collected_root_node_provider);
  }
}
