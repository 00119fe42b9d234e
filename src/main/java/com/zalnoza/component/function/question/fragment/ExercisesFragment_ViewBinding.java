/*
 * Connects an ExercisesFragment to its layout by assigning views found by id in the source view to
 * the target's fields. There are three clickable views: the inner favourite button, the answer
 * card and the submit button. Each gets its own debounced listener that calls the same
 * target.onViewClicked, which must tell them apart by the clicked view. unbind nulls every field,
 * then detaches all three listeners.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.html.text.HtmlTextView;

public class ExercisesFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null in unbind, so a second unbind call is rejected.
   */
  private ExercisesFragment target;

  /**
   * This and the next two fields each hold one clickable view, so unbind can remove its listener.
   * They correspond to the favourite, answer-card and submit views, in that order.
   */
  private View view7f090725;

  private View view7f090668;

  private View view7f090898;

  public ExercisesFragment_ViewBinding(final ExercisesFragment target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws, naming the field, when its id is absent or its view has a
    // different type, so the layout must provide all ids listed here, including nestedScrollView.
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", RTextView.class);
    target.tvQuestionPosition = Utils.findRequiredViewAsType(source, R.id.tv_question_position, "field 'tvQuestionPosition'", TextView.class);
    // The favourite view is looked up once, stored in tvFavoriteInner, and the same reference
    // receives a listener.
    view = Utils.findRequiredView(source, R.id.tv_favorite_inner, "field 'tvFavoriteInner' and method 'onViewClicked'");
    target.tvFavoriteInner = Utils.castView(view, R.id.tv_favorite_inner, "field 'tvFavoriteInner'", RTextView.class);
    view7f090725 = view;
    // Each clickable view gets its own debouncing listener, so double taps on one view are
    // collapsed. All three still land in the same onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The local variable view is reused for each clickable view, so it must be stored in its field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_answer_card, "field 'tvAnswerCard' and method 'onViewClicked'");
    target.tvAnswerCard = Utils.castView(view, R.id.tv_answer_card, "field 'tvAnswerCard'", RTextView.class);
    view7f090668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
    target.cvMedia = Utils.findRequiredViewAsType(source, R.id.cv_media, "field 'cvMedia'", LinearLayout.class);
    target.tvChildPosition = Utils.findRequiredViewAsType(source, R.id.tv_child_position, "field 'tvChildPosition'", TextView.class);
    target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'", HtmlTextView.class);
    target.cvChildMedia = Utils.findRequiredViewAsType(source, R.id.cv_child_media, "field 'cvChildMedia'", LinearLayout.class);
    target.groupChild = Utils.findRequiredViewAsType(source, R.id.group_child, "field 'groupChild'", Group.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    // The submit button follows the same pattern: it is cast into the field, remembered for
    // unbind, and given a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_submit_option, "field 'tvSubmitOption' and method 'onViewClicked'");
    target.tvSubmitOption = Utils.castView(view, R.id.tv_submit_option, "field 'tvSubmitOption'", RTextView.class);
    view7f090898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flAnswerContainer = Utils.findRequiredViewAsType(source, R.id.fl_answer_container, "field 'flAnswerContainer'", FrameLayout.class);
    // The scroll container is bound without a listener, so it needs no saved view and no cleanup
    // beyond nulling the field.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ExercisesFragment target = this.target;
    // A repeated unbind throws instead of clearing fields on a target that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionType = null;
    target.tvQuestionPosition = null;
    target.tvFavoriteInner = null;
    target.tvAnswerCard = null;
    target.tvTitle = null;
    target.cvMedia = null;
    target.tvChildPosition = null;
    target.tvChildTitle = null;
    target.cvChildMedia = null;
    target.groupChild = null;
    target.rvOption = null;
    target.tvSubmitOption = null;
    target.flAnswerContainer = null;
    target.nestedScrollView = null;

    // All three listeners are removed, so none of the clickable views keeps a reference to the
    // fragment after unbind.
    view7f090725.setOnClickListener(null);
    view7f090725 = null;
    view7f090668.setOnClickListener(null);
    view7f090668 = null;
    view7f090898.setOnClickListener(null);
    view7f090898 = null;
  }
}
