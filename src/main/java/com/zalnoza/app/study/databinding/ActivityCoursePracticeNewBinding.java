/*
 * Holds the nine views of the activity_course_practice_new layout as public final fields and
 * offers static factories that inflate or bind that layout. The fields are set once in the
 * protected constructor, filled by ActivityCoursePracticeNewBindingImpl from its mapped slots, and
 * nothing here changes them afterwards. The overloads without a component pass the default one,
 * and all inflate paths end in inflateInternal with R.layout.activity_course_practice_new.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;

public abstract class ActivityCoursePracticeNewBinding extends ViewDataBinding {
  /**
   * A FrameLayout container, unlike the text and image fields.
   */
  @NonNull
  public final FrameLayout flLottie;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView titleBig;

  @NonNull
  public final TextView titleSmall;

  /**
   * Both tvAnswerCard and tvFavorite are RTextView, so the subclass casts slots 7 and 8 to that
   * type and the layout views must match.
   */
  @NonNull
  public final RTextView tvAnswerCard;

  @NonNull
  public final RTextView tvFavorite;

  @NonNull
  public final TextView tvNext;

  /**
   * Plain View type; only View methods apply without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager vpExam;

  protected ActivityCoursePracticeNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flLottie, ImageView ivCancel, TextView titleBig,
      TextView titleSmall, RTextView tvAnswerCard, RTextView tvFavorite, TextView tvNext,
      View viewBg, ViewPager vpExam) {
    // The subclass passes 0, as no field of this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.flLottie = flLottie;
    this.ivCancel = ivCancel;
    this.titleBig = titleBig;
    this.titleSmall = titleSmall;
    this.tvAnswerCard = tvAnswerCard;
    this.tvFavorite = tvFavorite;
    this.tvNext = tvNext;
    this.viewBg = viewBg;
    this.vpExam = vpExam;
  }

  @NonNull
  public static ActivityCoursePracticeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoursePracticeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoursePracticeNewBinding>inflateInternal(inflater, R.layout.activity_course_practice_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoursePracticeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoursePracticeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached.
    return ViewDataBinding.<ActivityCoursePracticeNewBinding>inflateInternal(inflater, R.layout.activity_course_practice_new, null, false, component);
  }

  public static ActivityCoursePracticeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoursePracticeNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the base bind result is cast to this type.
    return (ActivityCoursePracticeNewBinding)bind(component, view, R.layout.activity_course_practice_new);
  }
}
