/*
 * Exposes the nineteen views of the exercise answer layout as final fields, built either by
 * inflating R.layout.layout_exercises_answer or by binding a root already inflated from it. Every
 * inflate and bind overload ends in the data binding runtime with that layout id, which selects
 * the concrete subclass. The fields include three ConstraintLayout Groups, a CardView and a
 * FrameLayout container, and several RTextView, HtmlTextView and plain TextView or View children.
 * The subclass fills each field from the slot its view id was given in the mapped view array.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.html.text.HtmlTextView;

public abstract class LayoutExercisesAnswerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvAnswerVideo;

  @NonNull
  public final FrameLayout flAnswerAudio;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references in the layout, so one call shows or hides a whole section.
   */
  @NonNull
  public final Group groupAudioAnswerKey;

  /**
   * Same kind of Group as above, for the views referenced under group_third_answer_key.
   */
  @NonNull
  public final Group groupThirdAnswerKey;

  /**
   * Same kind of Group, for the views referenced under group_video_answer_key.
   */
  @NonNull
  public final Group groupVideoAnswerKey;

  @NonNull
  public final TextView tvAnswerCorrect;

  @NonNull
  public final RTextView tvAnswerKey;

  @NonNull
  public final HtmlTextView tvAnswerText;

  @NonNull
  public final RTextView tvAudioAnswerKey;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final RTextView tvPutRight;

  @NonNull
  public final TextView tvRightAnswer;

  @NonNull
  public final RTextView tvThirdAnswerKey;

  @NonNull
  public final HtmlTextView tvThirdAnswerText;

  @NonNull
  public final RTextView tvVideoAnswerKey;

  @NonNull
  public final View viewAnswerKey;

  @NonNull
  public final View viewAudioAnswerKey;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewThirdAnswerKey;

  /**
   * Arguments arrive in field-name order, not in layout order, and the subclass picks each from
   * its own array slot, so adding or reordering a parameter here must be matched in the subclass's
   * casts.
   */
  protected LayoutExercisesAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvAnswerVideo, FrameLayout flAnswerAudio, Group groupAudioAnswerKey,
      Group groupThirdAnswerKey, Group groupVideoAnswerKey, TextView tvAnswerCorrect,
      RTextView tvAnswerKey, HtmlTextView tvAnswerText, RTextView tvAudioAnswerKey,
      TextView tvMyAnswer, RTextView tvPutRight, TextView tvRightAnswer,
      RTextView tvThirdAnswerKey, HtmlTextView tvThirdAnswerText, RTextView tvVideoAnswerKey,
      View viewAnswerKey, View viewAudioAnswerKey, View viewBg, View viewThirdAnswerKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAnswerVideo = cvAnswerVideo;
    this.flAnswerAudio = flAnswerAudio;
    this.groupAudioAnswerKey = groupAudioAnswerKey;
    this.groupThirdAnswerKey = groupThirdAnswerKey;
    this.groupVideoAnswerKey = groupVideoAnswerKey;
    this.tvAnswerCorrect = tvAnswerCorrect;
    this.tvAnswerKey = tvAnswerKey;
    this.tvAnswerText = tvAnswerText;
    this.tvAudioAnswerKey = tvAudioAnswerKey;
    this.tvMyAnswer = tvMyAnswer;
    this.tvPutRight = tvPutRight;
    this.tvRightAnswer = tvRightAnswer;
    this.tvThirdAnswerKey = tvThirdAnswerKey;
    this.tvThirdAnswerText = tvThirdAnswerText;
    this.tvVideoAnswerKey = tvVideoAnswerKey;
    this.viewAnswerKey = viewAnswerKey;
    this.viewAudioAnswerKey = viewAudioAnswerKey;
    this.viewBg = viewBg;
    this.viewThirdAnswerKey = viewThirdAnswerKey;
  }

  @NonNull
  public static LayoutExercisesAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExercisesAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutExercisesAnswerBinding>inflateInternal(inflater, R.layout.layout_exercises_answer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExercisesAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExercisesAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // parent itself.
    return ViewDataBinding.<LayoutExercisesAnswerBinding>inflateInternal(inflater, R.layout.layout_exercises_answer, null, false, component);
  }

  public static LayoutExercisesAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExercisesAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from this layout, since the runtime chooses the binding
    // class by this layout id.
    return (LayoutExercisesAnswerBinding)bind(component, view, R.layout.layout_exercises_answer);
  }
}
