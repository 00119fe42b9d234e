/*
 * Gives typed access to the views of the activity_practice_questions layout: a ViewPager2, several
 * TextViews and RTextViews, a divider, and two members that may be null. One of those, emptyView,
 * is itself a LayoutEmptyListDataBinding, and the constructor registers it as a contained binding.
 * The static factories either inflate this layout or wrap an existing tree, and each ends in a
 * ViewDataBinding helper called with R.layout.activity_practice_questions. Fields are final and
 * set once by the constructor, which a concrete subclass calls with the views it found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;

public abstract class ActivityPracticeQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  /**
   * Nullable, unlike the other fields, so callers must check it before use; when present it is a
   * binding of its own whose views are reached through it.
   */
  @Nullable
  public final LayoutEmptyListDataBinding emptyView;

  /**
   * Also nullable, and typed only as View, so it needs both a null check and a cast for specific
   * use.
   */
  @Nullable
  public final View include;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final RTextView tvAnswerCard;

  @NonNull
  public final RTextView tvDelete;

  @NonNull
  public final RTextView tvFavorite;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSetting;

  /**
   * Arguments follow alphabetical field order. The three RTextViews and three TextViews must be
   * passed to the right parameters because same-typed swaps still compile.
   */
  protected ActivityPracticeQuestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, LayoutEmptyListDataBinding emptyView, View include,
      ViewPager2 page, RTextView tvAnswerCard, RTextView tvDelete, RTextView tvFavorite,
      TextView tvNext, TextView tvPre, TextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.emptyView = emptyView;
    // Links emptyView to this binding, so that rebinding of the included layout is driven through
    // this binding. This call must follow the field assignment, since it reads the field.
    setContainedBinding(this.emptyView);
    this.include = include;
    this.page = page;
    this.tvAnswerCard = tvAnswerCard;
    this.tvDelete = tvDelete;
    this.tvFavorite = tvFavorite;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvSetting = tvSetting;
  }

  /**
   * Uses the default component; attachToParent decides whether the root is added to parent or only
   * sized from it.
   */
  @NonNull
  public static ActivityPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPracticeQuestionsBinding>inflateInternal(inflater, R.layout.activity_practice_questions, parent, attachToParent, component);
  }

  /**
   * The returned root is unattached, and the caller adds it itself.
   */
  @NonNull
  public static ActivityPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPracticeQuestionsBinding>inflateInternal(inflater, R.layout.activity_practice_questions, null, false, component);
  }

  /**
   * Wraps an already inflated activity_practice_questions tree with the default component.
   */
  public static ActivityPracticeQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPracticeQuestionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for views from this layout, because the layout id chooses which
    // binding the library builds.
    return (ActivityPracticeQuestionsBinding)bind(component, view, R.layout.activity_practice_questions);
  }
}
