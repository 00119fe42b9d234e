/*
 * Gives typed, final fields for each view of the header_study_result layout. These are a
 * RecordView, text views for score, gross, accuracy, use time, ranking and the right, error and
 * miss counts, four ImageViews, a nested ConstraintLayout, a divider, and the Barrier and Group
 * helpers. Its inflate overloads inflate R.layout.header_study_result through
 * ViewDataBinding.inflateInternal, while its bind overloads wrap an already inflated tree. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 * HeaderStudyResultBindingImpl finds all twenty-three views and passes them to the constructor,
 * after which the fields never change.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.RecordView;

public abstract class HeaderStudyResultBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier moves to the farthest edge of the views it references so other
   * views can constrain against it; it draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * A visibility change on this Group is applied to all the views it references, so callers can
   * toggle them together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iv;

  /**
   * A nested ConstraintLayout, so its children are positioned by constraints inside it rather than
   * by the outer root.
   */
  @NonNull
  public final ConstraintLayout llRanking;

  /**
   * The RecordView is only exposed here; this class sets no value on it.
   */
  @NonNull
  public final RecordView recordView;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAnswerTitle;

  @NonNull
  public final TextView tvErr;

  @NonNull
  public final TextView tvErrCount;

  @NonNull
  public final TextView tvGross;

  @NonNull
  public final TextView tvMissCount;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvRightCount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvUseTimeValue;

  @NonNull
  public final View vDivider;

  /**
   * Takes twenty-three views in alphabetical order of field name. The Impl fills each from a
   * numbered array slot, so this parameter list and its argument list must change together.
   */
  protected HeaderStudyResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Group group, ImageView iconOne, ImageView iconThree, ImageView iconTwo,
      ImageView iv, ConstraintLayout llRanking, RecordView recordView, TextView tvAccuracy,
      TextView tvAnswerTitle, TextView tvErr, TextView tvErrCount, TextView tvGross,
      TextView tvMissCount, TextView tvNo, TextView tvRanking, TextView tvRightCount, TextView tvScore,
      TextView tvSuccess, TextView tvTo, TextView tvUseTime, TextView tvUseTimeValue, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.group = group;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.iv = iv;
    this.llRanking = llRanking;
    this.recordView = recordView;
    this.tvAccuracy = tvAccuracy;
    this.tvAnswerTitle = tvAnswerTitle;
    this.tvErr = tvErr;
    this.tvErrCount = tvErrCount;
    this.tvGross = tvGross;
    this.tvMissCount = tvMissCount;
    this.tvNo = tvNo;
    this.tvRanking = tvRanking;
    this.tvRightCount = tvRightCount;
    this.tvScore = tvScore;
    this.tvSuccess = tvSuccess;
    this.tvTo = tvTo;
    this.tvUseTime = tvUseTime;
    this.tvUseTimeValue = tvUseTimeValue;
    this.vDivider = vDivider;
  }

  @NonNull
  public static HeaderStudyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStudyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the layout params for the header's root, and attachToRoot true adds
    // the tree to it.
    return ViewDataBinding.<HeaderStudyResultBinding>inflateInternal(inflater, R.layout.header_study_result, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderStudyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStudyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and does not attach, so the caller must place the returned root in a
    // container, for example as a list header.
    return ViewDataBinding.<HeaderStudyResultBinding>inflateInternal(inflater, R.layout.header_study_result, null, false, component);
  }

  public static HeaderStudyResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderStudyResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view if there is one; otherwise the view must come
    // from header_study_result for the layout id to select this binding.
    return (HeaderStudyResultBinding)bind(component, view, R.layout.header_study_result);
  }
}
