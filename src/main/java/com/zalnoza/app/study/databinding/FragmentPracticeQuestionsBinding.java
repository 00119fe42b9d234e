/*
 * Exposes the views of the fragment_practice_questions layout as typed final fields. These are
 * text views for question type, position and title, a media container, a second set prefixed child
 * (position, title, media) with two brace images and a Group, the rvOption list, a submit text
 * view, an answer card text view and the flAnswerContainer frame. Each inflate overload inflates
 * R.layout.fragment_practice_questions through ViewDataBinding.inflateInternal, and each bind
 * overload wraps a tree already inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). FragmentPracticeQuestionsBindingImpl locates every view
 * and supplies it to the constructor once.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.html.text.HtmlTextView;

public abstract class FragmentPracticeQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cvChildMedia;

  @NonNull
  public final LinearLayout cvMedia;

  @NonNull
  public final FrameLayout flAnswerContainer;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references, so callers
   * can show or hide several views through this one field.
   */
  @NonNull
  public final Group groupChild;

  @NonNull
  public final ImageView ivBraceLeft;

  @NonNull
  public final ImageView ivBraceRight;

  @NonNull
  public final RecyclerView rvOption;

  /**
   * tvAnswerCard, tvQuestionType and tvSubmitOption share the RTextView type, so code that sets
   * them must use that class's API or its TextView base.
   */
  @NonNull
  public final RTextView tvAnswerCard;

  @NonNull
  public final TextView tvChildPosition;

  /**
   * tvChildTitle and tvTitle are both HtmlTextView, unlike the position fields, which are plain
   * TextViews.
   */
  @NonNull
  public final HtmlTextView tvChildTitle;

  @NonNull
  public final TextView tvQuestionPosition;

  @NonNull
  public final RTextView tvQuestionType;

  @NonNull
  public final RTextView tvSubmitOption;

  @NonNull
  public final HtmlTextView tvTitle;

  /**
   * Takes fourteen views in alphabetical order of field name. The Impl fills each from a numbered
   * array slot, so this parameter order and its argument list must change together.
   */
  protected FragmentPracticeQuestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cvChildMedia, LinearLayout cvMedia,
      FrameLayout flAnswerContainer, Group groupChild, ImageView ivBraceLeft, ImageView ivBraceRight,
      RecyclerView rvOption, RTextView tvAnswerCard, TextView tvChildPosition,
      HtmlTextView tvChildTitle, TextView tvQuestionPosition, RTextView tvQuestionType,
      RTextView tvSubmitOption, HtmlTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvChildMedia = cvChildMedia;
    this.cvMedia = cvMedia;
    this.flAnswerContainer = flAnswerContainer;
    this.groupChild = groupChild;
    this.ivBraceLeft = ivBraceLeft;
    this.ivBraceRight = ivBraceRight;
    this.rvOption = rvOption;
    this.tvAnswerCard = tvAnswerCard;
    this.tvChildPosition = tvChildPosition;
    this.tvChildTitle = tvChildTitle;
    this.tvQuestionPosition = tvQuestionPosition;
    this.tvQuestionType = tvQuestionType;
    this.tvSubmitOption = tvSubmitOption;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the layout params for the inflated root, and attachToRoot true adds
    // the tree to it.
    return ViewDataBinding.<FragmentPracticeQuestionsBinding>inflateInternal(inflater, R.layout.fragment_practice_questions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works the same as passing a null parent with attachToRoot false, so the tree comes back
    // unattached.
    return ViewDataBinding.<FragmentPracticeQuestionsBinding>inflateInternal(inflater, R.layout.fragment_practice_questions, null, false, component);
  }

  public static FragmentPracticeQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPracticeQuestionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_practice_questions, because the layout id selects
    // which binding is returned for it.
    return (FragmentPracticeQuestionsBinding)bind(component, view, R.layout.fragment_practice_questions);
  }
}
