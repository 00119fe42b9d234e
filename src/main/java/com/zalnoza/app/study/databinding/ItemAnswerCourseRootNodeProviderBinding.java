/*
 * Gives typed access to three child views of the item_answer_course_root_node_provider layout:
 * ivArrow and tvCourseName, both held as text views, and the plain view vDev. inflate creates a
 * fresh view tree from the layout resource, and bind wraps one that already exists. The shorter
 * overloads supply DataBindingUtil's default component and defer to the versions that take one,
 * which call the ViewDataBinding helpers with this layout's id.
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

public abstract class ItemAnswerCourseRootNodeProviderBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivArrow;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final View vDev;

  protected ItemAnswerCourseRootNodeProviderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivArrow, TextView tvCourseName, View vDev) {
    // Views arrive by position, so a subclass must pass them in exactly this order; each final
    // field is set once.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvCourseName = tvCourseName;
    this.vDev = vDev;
  }

  @NonNull
  public static ItemAnswerCourseRootNodeProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerCourseRootNodeProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree becomes a child of root. If false, root is only
    // used for layout parameters.
    return ViewDataBinding.<ItemAnswerCourseRootNodeProviderBinding>inflateInternal(inflater, R.layout.item_answer_course_root_node_provider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerCourseRootNodeProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerCourseRootNodeProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root view
    // somewhere.
    return ViewDataBinding.<ItemAnswerCourseRootNodeProviderBinding>inflateInternal(inflater, R.layout.item_answer_course_root_node_provider, null, false, component);
  }

  public static ItemAnswerCourseRootNodeProviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerCourseRootNodeProviderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAnswerCourseRootNodeProviderBinding)bind(component, view, R.layout.item_answer_course_root_node_provider);
  }
}
