/*
 * Exposes the answer-card row's single TextView, tvPosition, as a public final field. It also
 * offers static factories that inflate or bind the item_exercises_answer_card layout. The
 * overloads that omit a component fetch DataBindingUtil's default component and forward to the
 * overloads that take one. Those funnel into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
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

public abstract class ItemExercisesAnswerCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPosition;

  /**
   * A subclass hands in the TextView once; _localFieldCount is forwarded untouched.
   */
  protected ItemExercisesAnswerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the same TextView is returned for the life of the binding.
    this.tvPosition = tvPosition;
  }

  @NonNull
  public static ItemExercisesAnswerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, also receives the inflated
    // card.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExercisesAnswerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout id is what makes the returned binding this type.
    return ViewDataBinding.<ItemExercisesAnswerCardBinding>inflateInternal(inflater, R.layout.item_exercises_answer_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExercisesAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExercisesAnswerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's XML layout parameters are not applied against a container.
    return ViewDataBinding.<ItemExercisesAnswerCardBinding>inflateInternal(inflater, R.layout.item_exercises_answer_card, null, false, component);
  }

  public static ItemExercisesAnswerCardBinding bind(@NonNull View view) {
    // For a view already inflated as the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExercisesAnswerCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind building the binding for the id it is given.
    return (ItemExercisesAnswerCardBinding)bind(component, view, R.layout.item_exercises_answer_card);
  }
}
