/*
 * Connects a MachineMockExamDetailActivity to its layout. The constructor finds seven header and
 * text views by id and stores them in the activity's fields. It then puts debounced click
 * listeners on the back and start views, and both listeners call the activity's onViewClicked.
 * unbind undoes all of this and can succeed only once per binding.
 */
package com.zalnoza.app.study.function.exercises.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class MachineMockExamDetailActivity_ViewBinding implements Unbinder {
  private MachineMockExamDetailActivity target;

  private View ivBackView;

  private View ivStartView;

  public MachineMockExamDetailActivity_ViewBinding(MachineMockExamDetailActivity target) {
    // With only the activity given, ids are searched across its whole window, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MachineMockExamDetailActivity_ViewBinding(final MachineMockExamDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted string names the field in that error.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tvExamType'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.tvExamSubject = Utils.findRequiredViewAsType(source, R.id.tv_exam_subject, "field 'tvExamSubject'", TextView.class);
    target.tvExamStandard = Utils.findRequiredViewAsType(source, R.id.tv_exam_standard, "field 'tvExamStandard'", TextView.class);
    target.tvExamQuestion = Utils.findRequiredViewAsType(source, R.id.tv_exam_question, "field 'tvExamQuestion'", TextView.class);
    // Back and start share onViewClicked, so that method has to tell them apart by view id. The
    // debouncing listener ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "method 'onViewClicked'");
    ivStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MachineMockExamDetailActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvExamType = null;
    target.tvExamTime = null;
    target.tvExamSubject = null;
    target.tvExamStandard = null;
    target.tvExamQuestion = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivStartView.setOnClickListener(null);
    ivStartView = null;
  }
}
