/*
 * Holds the three views of the activity_course_practice_analysis layout, a ViewPager, an RTextView
 * and a TextView, as public final fields, and offers static inflate and bind factories for that
 * layout. The protected constructor only stores what ActivityCoursePracticeAnalysisBindingImpl
 * maps for it, and the overloads without a component supply the default one before reaching
 * inflateInternal.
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
import androidx.viewpager.widget.ViewPager;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;

public abstract class ActivityCoursePracticeAnalysisBinding extends ViewDataBinding {
  /**
   * RTextView, not TextView, so the view in the layout must be of that type for the subclass cast
   * to succeed.
   */
  @NonNull
  public final RTextView tvAnswerCard;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager vpExam;

  protected ActivityCoursePracticeAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView tvAnswerCard, TextView tvNext, ViewPager vpExam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnswerCard = tvAnswerCard;
    this.tvNext = tvNext;
    this.vpExam = vpExam;
  }

  @NonNull
  public static ActivityCoursePracticeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then inflates under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoursePracticeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoursePracticeAnalysisBinding>inflateInternal(inflater, R.layout.activity_course_practice_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoursePracticeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoursePracticeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, placing the returned root view is left to the
    // caller.
    return ViewDataBinding.<ActivityCoursePracticeAnalysisBinding>inflateInternal(inflater, R.layout.activity_course_practice_analysis, null, false, component);
  }

  public static ActivityCoursePracticeAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoursePracticeAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so the view must be the root of this layout.
    return (ActivityCoursePracticeAnalysisBinding)bind(component, view, R.layout.activity_course_practice_analysis);
  }
}
