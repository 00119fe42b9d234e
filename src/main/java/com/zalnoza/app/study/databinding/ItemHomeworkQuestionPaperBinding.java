/*
 * Gives typed access to the views of the item_homework_question_paper layout. The static inflate
 * overloads build the view tree and its binding, and bind wraps a tree that was inflated earlier.
 * Four final fields hold the views that have ids: two text views and two plain views. A subclass
 * constructor passes them in, so each field is set once.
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

public abstract class ItemHomeworkQuestionPaperBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvErrCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  /**
   * Called from a subclass constructor with views already found in the inflated tree. They must be
   * given in this parameter order.
   */
  protected ItemHomeworkQuestionPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvErrCount, TextView tvTitle, View vBottomLine, View vTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvErrCount = tvErrCount;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  /**
   * Supplies the default binding component and delegates. When root is given it provides layout
   * parameters, and attachToRoot decides whether the tree is added to root.
   */
  @NonNull
  public static ItemHomeworkQuestionPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base class inflates the layout resource and returns the binding created for it. component
   * may be null.
   */
  @NonNull
  @Deprecated
  public static ItemHomeworkQuestionPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeworkQuestionPaperBinding>inflateInternal(inflater, R.layout.item_homework_question_paper, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters until it is placed in a
   * container.
   */
  @NonNull
  public static ItemHomeworkQuestionPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeworkQuestionPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeworkQuestionPaperBinding>inflateInternal(inflater, R.layout.item_homework_question_paper, null, false, component);
  }

  /**
   * Wraps an already inflated tree of this layout, using the default component.
   */
  public static ItemHomeworkQuestionPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base class finds the binding for this layout id, and the result is cast to this type.
   */
  @Deprecated
  public static ItemHomeworkQuestionPaperBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeworkQuestionPaperBinding)bind(component, view, R.layout.item_homework_question_paper);
  }
}
