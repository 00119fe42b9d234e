/*
 * Declares the typed binding for the exercises layout, holding sixteen non-null views: several
 * TextView and RTextView labels, two HtmlTextView titles, two LinearLayout media containers, two
 * ImageViews, a ConstraintLayout Group, an options RecyclerView, a FrameLayout and the enclosing
 * NestedScrollView. The protected constructor sets each field once. All inflate and bind helpers
 * use R.layout.fragment_exercises, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.html.text.HtmlTextView;

public abstract class FragmentExercisesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cvChildMedia;

  @NonNull
  public final LinearLayout cvMedia;

  @NonNull
  public final FrameLayout flAnswerContainer;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling
   * groupChild shows or hides those views together.
   */
  @NonNull
  public final Group groupChild;

  @NonNull
  public final ImageView ivBraceLeft;

  @NonNull
  public final ImageView ivBraceRight;

  /**
   * FragmentExercisesBindingImpl passes the layout root here, so this field is also the root view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final RTextView tvAnswerCard;

  @NonNull
  public final TextView tvChildPosition;

  @NonNull
  public final HtmlTextView tvChildTitle;

  @NonNull
  public final RTextView tvFavoriteInner;

  @NonNull
  public final TextView tvQuestionPosition;

  @NonNull
  public final RTextView tvQuestionType;

  @NonNull
  public final RTextView tvSubmitOption;

  @NonNull
  public final HtmlTextView tvTitle;

  /**
   * The sixteen view arguments come in alphabetical field order. Several share a type, so passing
   * them in the wrong order still compiles but fills the wrong fields.
   */
  protected FragmentExercisesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cvChildMedia, LinearLayout cvMedia, FrameLayout flAnswerContainer,
      Group groupChild, ImageView ivBraceLeft, ImageView ivBraceRight,
      NestedScrollView nestedScrollView, RecyclerView rvOption, RTextView tvAnswerCard,
      TextView tvChildPosition, HtmlTextView tvChildTitle, RTextView tvFavoriteInner,
      TextView tvQuestionPosition, RTextView tvQuestionType, RTextView tvSubmitOption,
      HtmlTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvChildMedia = cvChildMedia;
    this.cvMedia = cvMedia;
    this.flAnswerContainer = flAnswerContainer;
    this.groupChild = groupChild;
    this.ivBraceLeft = ivBraceLeft;
    this.ivBraceRight = ivBraceRight;
    this.nestedScrollView = nestedScrollView;
    this.rvOption = rvOption;
    this.tvAnswerCard = tvAnswerCard;
    this.tvChildPosition = tvChildPosition;
    this.tvChildTitle = tvChildTitle;
    this.tvFavoriteInner = tvFavoriteInner;
    this.tvQuestionPosition = tvQuestionPosition;
    this.tvQuestionType = tvQuestionType;
    this.tvSubmitOption = tvSubmitOption;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the new tree to root only when attachToRoot is true. Otherwise root just supplies
    // layout parameters.
    return ViewDataBinding.<FragmentExercisesBinding>inflateInternal(inflater, R.layout.fragment_exercises, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent.
    return ViewDataBinding.<FragmentExercisesBinding>inflateInternal(inflater, R.layout.fragment_exercises, null, false, component);
  }

  public static FragmentExercisesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExercisesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than creating one.
    return (FragmentExercisesBinding)bind(component, view, R.layout.fragment_exercises);
  }
}
