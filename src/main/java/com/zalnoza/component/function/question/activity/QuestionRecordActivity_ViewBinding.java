/*
 * Links QuestionRecordActivity's back button and list to views under a root view. The back button
 * becomes the ivBack field and also gets the click listener that calls onViewClicked. unbind
 * clears all of this again.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class QuestionRecordActivity_ViewBinding implements Unbinder {
  private QuestionRecordActivity target;

  private View view7f090279;

  public QuestionRecordActivity_ViewBinding(QuestionRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionRecordActivity_ViewBinding(QuestionRecordActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivBack field and the click handler, so the same view object is
    // cast and listened on.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090279 = view;
    // The listener is debounced, so taps in quick succession run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // This throws if the layout has no rv_list RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionRecordActivity target = this.target;
    // Calling unbind a second time throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvList = null;

    // Removing the listener drops the path from the back button to the activity.
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
  }
}
