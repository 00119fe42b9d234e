/*
 * Gives typed access to the seven child views of the item_answer_question_paper layout: five text
 * views plus two plain line views, vTopLine and vBottomLine. A binding is obtained either by
 * inflate, which builds a new view tree from the layout resource, or by bind, which wraps an
 * existing one. The overloads without a component look up DataBindingUtil's default component and
 * forward to the component-taking versions, which call the ViewDataBinding helpers with this
 * layout's id.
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

public abstract class ItemAnswerQuestionPaperBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBeginQuestion;

  @NonNull
  public final TextView tvOverTag;

  @NonNull
  public final TextView tvQuestionNum;

  @NonNull
  public final TextView tvSeeQuestionResult;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  /**
   * The seven views are passed by position in this order and stored once in final fields. Swapping
   * two of the text view arguments would still compile but point each field at the wrong view.
   */
  protected ItemAnswerQuestionPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBeginQuestion, TextView tvOverTag, TextView tvQuestionNum,
      TextView tvSeeQuestionResult, TextView tvTitle, View vBottomLine, View vTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBeginQuestion = tvBeginQuestion;
    this.tvOverTag = tvOverTag;
    this.tvQuestionNum = tvQuestionNum;
    this.tvSeeQuestionResult = tvSeeQuestionResult;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  @NonNull
  public static ItemAnswerQuestionPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerQuestionPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree under root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemAnswerQuestionPaperBinding>inflateInternal(inflater, R.layout.item_answer_question_paper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerQuestionPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerQuestionPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the tree with no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ItemAnswerQuestionPaperBinding>inflateInternal(inflater, R.layout.item_answer_question_paper, null, false, component);
  }

  public static ItemAnswerQuestionPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerQuestionPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that already exists instead of inflating; the cast narrows the library's
    // general binding result to this type.
    return (ItemAnswerQuestionPaperBinding)bind(component, view, R.layout.item_answer_question_paper);
  }
}
