/*
 * Gives typed access to sixteen views of the activity_player_audition layout. They include a
 * FrameLayout and an AliVideoView, several ImageViews and TextViews, a NestedScrollView, a
 * RecyclerView and a ConstraintLayout Group. The static factories either inflate that layout or
 * wrap an already inflated tree, and every one of them ends in a ViewDataBinding helper called
 * with R.layout.activity_player_audition. All view fields are final and filled once by the
 * constructor, which a concrete subclass calls after mapping the tree. The concrete subclass
 * passes the layout's root ConstraintLayout as fullScreen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.video.AliVideoView;

public abstract class ActivityPlayerAuditionBinding extends ViewDataBinding {
  @NonNull
  public final View div;

  @NonNull
  public final FrameLayout flPlay;

  /**
   * Receives the layout's root view in the concrete subclass, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fullScreen;

  /**
   * Despite its name, this field is a NestedScrollView; groupList below is the ConstraintLayout
   * Group.
   */
  @NonNull
  public final NestedScrollView group;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayerBackground;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final RTextView tvLearn;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Typed as a plain View; callers must cast it to use anything more specific.
   */
  @NonNull
  public final View v;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final AliVideoView vodPlayerView;

  /**
   * Sixteen views arrive in alphabetical field order. The concrete subclass must supply them in
   * exactly this order, because several share a type (TextView, View, ImageView) and would compile
   * even if they were swapped.
   */
  protected ActivityPlayerAuditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View div, FrameLayout flPlay, ConstraintLayout fullScreen,
      NestedScrollView group, Group groupList, ImageView ivBack, ImageView ivPlayerBackground,
      RecyclerView list, TextView playCount, TextView title, TextView tv, RTextView tvLearn,
      TextView tvTeacherName, View v, TextView videoTime, AliVideoView vodPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.div = div;
    this.flPlay = flPlay;
    this.fullScreen = fullScreen;
    this.group = group;
    this.groupList = groupList;
    this.ivBack = ivBack;
    this.ivPlayerBackground = ivPlayerBackground;
    this.list = list;
    this.playCount = playCount;
    this.title = title;
    this.tv = tv;
    this.tvLearn = tvLearn;
    this.tvTeacherName = tvTeacherName;
    this.v = v;
    this.videoTime = videoTime;
    this.vodPlayerView = vodPlayerView;
  }

  /**
   * Uses the default component; attachToParent decides whether the inflated root joins parent or
   * only uses its layout parameters.
   */
  @NonNull
  public static ActivityPlayerAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerAuditionBinding>inflateInternal(inflater, R.layout.activity_player_audition, parent, attachToParent, component);
  }

  /**
   * Returns an unattached root, which the caller must add, usually with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityPlayerAuditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerAuditionBinding>inflateInternal(inflater, R.layout.activity_player_audition, null, false, component);
  }

  /**
   * Wraps an existing tree inflated from activity_player_audition, reusing its views instead of
   * inflating them again.
   */
  public static ActivityPlayerAuditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerAuditionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree from this layout, since the layout id selects the
    // binding that is built.
    return (ActivityPlayerAuditionBinding)bind(component, view, R.layout.activity_player_audition);
  }
}
