/*
 * Connects a CourseQuestionFragment to its views. It fills the four view fields by resource ID and
 * sends clicks on the only-mine text to onViewClicked. unbind clears the fields and the click
 * listener and may run only once.
 */
package com.zalnoza.component.function.study.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class CourseQuestionFragment_ViewBinding implements Unbinder {
  private CourseQuestionFragment target;

  /**
   * Kept apart from the fragment's field, so unbind can still remove the click listener after that
   * field is nulled.
   */
  private View viewTvOnlyViewMine;

  public CourseQuestionFragment_ViewBinding(final CourseQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_only_view_mine, "field 'tvOnlyViewMine' and method 'onViewClicked'");
    target.tvOnlyViewMine = Utils.castView(view, R.id.tv_only_view_mine, "field 'tvOnlyViewMine'", TextView.class);
    viewTvOnlyViewMine = view;
    // The debouncing listener drops a repeat click posted before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionNum = null;
    target.tvOnlyViewMine = null;
    target.rvQuestion = null;
    target.smartRefresh = null;

    // Removing the listener releases the reference it holds to the fragment.
    viewTvOnlyViewMine.setOnClickListener(null);
    viewTvOnlyViewMine = null;
  }
}
