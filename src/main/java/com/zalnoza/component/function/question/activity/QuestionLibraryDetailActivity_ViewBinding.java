/*
 * Links QuestionLibraryDetailActivity's list, refresh layout and back-button click to views found
 * under a root view, and undoes all of that in unbind.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class QuestionLibraryDetailActivity_ViewBinding implements Unbinder {
  private QuestionLibraryDetailActivity target;

  /**
   * The back button is kept here so unbind can detach its click listener.
   */
  private View view7f090279;

  public QuestionLibraryDetailActivity_ViewBinding(QuestionLibraryDetailActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionLibraryDetailActivity_ViewBinding(QuestionLibraryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090279 = view;
    // DebouncingOnClickListener ignores clicks that arrive while a previous one is still pending,
    // so a burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionLibraryDetailActivity target = this.target;
    // A second unbind fails at once instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // click handler.
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
  }
}
