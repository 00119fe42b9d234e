/*
 * Declares the typed handles for R.layout.fragment_answer: a radio group, three radio buttons, a
 * plain View and a RecyclerView. Static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with that layout id. The concrete
 * subclass passes the found views to the constructor, which only stores them.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;

public abstract class FragmentAnswerBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup gpType;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbExercises;

  @NonNull
  public final RadioButton rbTest;

  @NonNull
  public final RecyclerView rvAnswer;

  /**
   * The view arguments arrive from the subclass already cast. _localFieldCount goes to the base
   * class and is 0 in the subclass shown.
   */
  protected FragmentAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup gpType, View line, RadioButton rbAll, RadioButton rbExercises, RadioButton rbTest,
      RecyclerView rvAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpType = gpType;
    this.line = line;
    this.rbAll = rbAll;
    this.rbExercises = rbExercises;
    this.rbTest = rbTest;
    this.rvAnswer = rvAnswer;
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() for the component. root gives layout params, and
    // attachToRoot decides whether the tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerBinding>inflateInternal(inflater, R.layout.fragment_answer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // null and false mean the tree comes back detached and must be attached by the caller.
    return ViewDataBinding.<FragmentAnswerBinding>inflateInternal(inflater, R.layout.fragment_answer, null, false, component);
  }

  public static FragmentAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_answer. The cast narrows the subclass instance chosen for
    // that layout.
    return (FragmentAnswerBinding)bind(component, view, R.layout.fragment_answer);
  }
}
