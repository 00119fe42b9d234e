/*
 * Exposes the exercise-option row's views as public final fields: a plain View named click, an
 * image LinearLayout, an RTextView and an HtmlTextView. Static factories inflate or bind the
 * item_exercises_option layout. Each overload without a component fetches DataBindingUtil's
 * default component and forwards to the variant that takes one. That variant calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass supplies the four views once
 * through the protected constructor, in the order click, llImageContainer, tvLetter, tvOption.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.html.text.HtmlTextView;

public abstract class ItemExercisesOptionBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View behaviour such as listeners and visibility is available.
   */
  @NonNull
  public final View click;

  /**
   * A LinearLayout, so children can be added to it at run time.
   */
  @NonNull
  public final LinearLayout llImageContainer;

  @NonNull
  public final RTextView tvLetter;

  @NonNull
  public final HtmlTextView tvOption;

  /**
   * A subclass must pass the views in this exact order; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemExercisesOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View click, LinearLayout llImageContainer, RTextView tvLetter, HtmlTextView tvOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.click = click;
    this.llImageContainer = llImageContainer;
    this.tvLetter = tvLetter;
    // All four fields are final and assigned only here.
    this.tvOption = tvOption;
  }

  @NonNull
  public static ItemExercisesOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, root also receives the inflated row; otherwise it only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExercisesOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id given here is what lets the result be returned as this type.
    return ViewDataBinding.<ItemExercisesOptionBinding>inflateInternal(inflater, R.layout.item_exercises_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExercisesOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExercisesOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because the parent is null, the root's XML layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<ItemExercisesOptionBinding>inflateInternal(inflater, R.layout.item_exercises_option, null, false, component);
  }

  public static ItemExercisesOptionBinding bind(@NonNull View view) {
    // For an existing root view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExercisesOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind creating the binding for this layout id.
    return (ItemExercisesOptionBinding)bind(component, view, R.layout.item_exercises_option);
  }
}
