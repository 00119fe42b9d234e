/*
 * Typed handle for the fragment_homework_collected layout: a RadioGroup gpType, three RadioButtons
 * (rbAll, rbExercises, rbTest), a plain line2 view and the rvAnswer list. Its inflate overloads
 * inflate R.layout.fragment_homework_collected through ViewDataBinding.inflateInternal, and its
 * bind overloads wrap a tree already inflated from that layout. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(). The views are set once by the constructor,
 * with arguments from FragmentHomeworkCollectedBindingImpl, and the final fields never change
 * after that.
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

public abstract class FragmentHomeworkCollectedBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup gpType;

  @NonNull
  public final View line2;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbExercises;

  @NonNull
  public final RadioButton rbTest;

  @NonNull
  public final RecyclerView rvAnswer;

  /**
   * Each argument must be the view carrying the matching id. The Impl picks them from its mapped
   * array by slot, so a reordered parameter list must be matched in its argument list.
   */
  protected FragmentHomeworkCollectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup gpType, View line2, RadioButton rbAll,
      RadioButton rbExercises, RadioButton rbTest, RecyclerView rvAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpType = gpType;
    this.line2 = line2;
    this.rbAll = rbAll;
    this.rbExercises = rbExercises;
    this.rbTest = rbTest;
    this.rvAnswer = rvAnswer;
  }

  @NonNull
  public static FragmentHomeworkCollectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeworkCollectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lets the inflater resolve the root's layout params against that parent, and
    // attachToRoot true also adds the new tree to it.
    return ViewDataBinding.<FragmentHomeworkCollectedBinding>inflateInternal(inflater, R.layout.fragment_homework_collected, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeworkCollectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeworkCollectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and does not attach, so the caller gets a detached tree and must add its root
    // to a container itself.
    return ViewDataBinding.<FragmentHomeworkCollectedBinding>inflateInternal(inflater, R.layout.fragment_homework_collected, null, false, component);
  }

  public static FragmentHomeworkCollectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeworkCollectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding already stored on the view if there is one; otherwise the layout id
    // selects the binding to build, so the view must come from fragment_homework_collected.
    return (FragmentHomeworkCollectedBinding)bind(component, view, R.layout.fragment_homework_collected);
  }
}
