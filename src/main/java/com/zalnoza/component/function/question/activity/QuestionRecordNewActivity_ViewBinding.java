/*
 * Links QuestionRecordNewActivity's back button, clear button and list to views under a root view,
 * and sends clicks on both buttons to the single onViewClicked(View) handler. unbind clears all of
 * it again.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class QuestionRecordNewActivity_ViewBinding implements Unbinder {
  private QuestionRecordNewActivity target;

  /**
   * Each clickable view is stored so unbind can remove its listener.
   */
  private View view7f090279;

  private View view7f0906a4;

  public QuestionRecordNewActivity_ViewBinding(QuestionRecordNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionRecordNewActivity_ViewBinding(QuestionRecordNewActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivBack field and its click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id to tell the two
        // buttons apart.
        target.onViewClicked(p0);
      }
    });
    // tv_clear is wired the same way as the back button, and both listeners end in the same
    // method.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view7f0906a4 = view;
    // This listener is debounced like the back button, so a quick double tap opens the
    // confirmation dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionRecordNewActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvClear = null;
    target.rvList = null;

    // Both listeners are removed so neither button keeps referencing the activity.
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f0906a4.setOnClickListener(null);
    view7f0906a4 = null;
  }
}
