/*
 * Binds the list and refresh-layout fields of a QuestionChapterDetailActivity from a view tree,
 * and makes clicks on the back button call its onViewClicked. unbind clears those fields and the
 * listener. It may run only once, because a second call finds target null and throws.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class QuestionChapterDetailActivity_ViewBinding implements Unbinder {
  private QuestionChapterDetailActivity target;

  /**
   * Back button, kept only so unbind can remove its listener.
   */
  private View viewf08;

  public QuestionChapterDetailActivity_ViewBinding(QuestionChapterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionChapterDetailActivity_ViewBinding(final QuestionChapterDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The back button gets a click listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewf08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionChapterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;

    viewf08.setOnClickListener(null);
    viewf08 = null;
  }
}
