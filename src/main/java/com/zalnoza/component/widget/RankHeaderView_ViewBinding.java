/*
 * Connects a RankHeaderView to views in its hierarchy and later lets go of them. The constructor
 * finds twenty-one views by id under a root view and writes each into a field of the target.
 * unbind clears those same fields and drops the target, so each instance can be unbound only once.
 * There are three slots, left, middle and right. Each slot has two ImageViews, three TextViews,
 * one plain View and one Group.
 */
package com.zalnoza.component.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class RankHeaderView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private RankHeaderView target;

  @UiThread
  public RankHeaderView_ViewBinding(RankHeaderView target) {
    // Passes the target as its own root, so every id is searched for inside the RankHeaderView's
    // own hierarchy.
    this(target, target);
  }

  @UiThread
  public RankHeaderView_ViewBinding(RankHeaderView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not under source, or if a
    // typed lookup finds a view of another class. The layout must therefore hold all twenty-one
    // ids before this runs.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivLeftFlag = Utils.findRequiredViewAsType(source, R.id.iv_left_flag, "field 'ivLeftFlag'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The field takes any View, so the untyped lookup is used and no cast check is made.
    target.vLeftScore = Utils.findRequiredView(source, R.id.v_left_score, "field 'vLeftScore'");
    target.tvLeftScore = Utils.findRequiredViewAsType(source, R.id.tv_left_score, "field 'tvLeftScore'", TextView.class);
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    target.ivMiddle = Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'ivMiddle'", ImageView.class);
    target.ivMiddleFlag = Utils.findRequiredViewAsType(source, R.id.iv_middle_flag, "field 'ivMiddleFlag'", ImageView.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.vMiddleScore = Utils.findRequiredView(source, R.id.v_middle_score, "field 'vMiddleScore'");
    target.tvMiddleScore = Utils.findRequiredViewAsType(source, R.id.tv_middle_score, "field 'tvMiddleScore'", TextView.class);
    target.tvMiddleTime = Utils.findRequiredViewAsType(source, R.id.tv_middle_time, "field 'tvMiddleTime'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivRightFlag = Utils.findRequiredViewAsType(source, R.id.iv_right_flag, "field 'ivRightFlag'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.vRightScore = Utils.findRequiredView(source, R.id.v_right_score, "field 'vRightScore'");
    target.tvRightScore = Utils.findRequiredViewAsType(source, R.id.tv_right_score, "field 'tvRightScore'", TextView.class);
    target.tvRightTime = Utils.findRequiredViewAsType(source, R.id.tv_right_time, "field 'tvRightTime'", TextView.class);
    // A ConstraintLayout Group sets the visibility of the views it references, so the target can
    // show or hide a whole slot through it.
    target.groupLeft = Utils.findRequiredViewAsType(source, R.id.group_left, "field 'groupLeft'", Group.class);
    target.groupMiddle = Utils.findRequiredViewAsType(source, R.id.group_middle, "field 'groupMiddle'", Group.class);
    target.groupRight = Utils.findRequiredViewAsType(source, R.id.group_right, "field 'groupRight'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankHeaderView target = this.target;
    // A second unbind arrives here with target null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulls the same twenty-one fields the constructor set; reading them after this gives a
    // NullPointerException.
    target.ivLeft = null;
    target.ivLeftFlag = null;
    target.tvLeft = null;
    target.vLeftScore = null;
    target.tvLeftScore = null;
    target.tvLeftTime = null;
    target.ivMiddle = null;
    target.ivMiddleFlag = null;
    target.tvMiddle = null;
    target.vMiddleScore = null;
    target.tvMiddleScore = null;
    target.tvMiddleTime = null;
    target.ivRight = null;
    target.ivRightFlag = null;
    target.tvRight = null;
    target.vRightScore = null;
    target.tvRightScore = null;
    target.tvRightTime = null;
    target.groupLeft = null;
    target.groupMiddle = null;
    target.groupRight = null;
  }
}
