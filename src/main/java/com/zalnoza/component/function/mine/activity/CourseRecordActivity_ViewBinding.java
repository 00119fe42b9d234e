/*
 * Connects CourseRecordActivity to its layout. It finds the clear button and the list in the given
 * root and stores them in the activity's fields. It routes clicks on the clear and back views to
 * onViewClicked through debouncing listeners. unbind clears the fields and listeners and can run
 * only once.
 */
package com.zalnoza.component.function.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class CourseRecordActivity_ViewBinding implements Unbinder {
  private CourseRecordActivity target;

  private View view2131298031;

  private View view2131296889;

  public CourseRecordActivity_ViewBinding(CourseRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseRecordActivity_ViewBinding(final CourseRecordActivity target, View source) {
    this.target = target;

    View view;
    // tv_delete_all is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_delete_all, "field 'tvDeleteAll' and method 'onViewClicked'");
    // Fails right away, naming the field, if the view is not a TextView.
    target.tvDeleteAll = Utils.castView(view, R.id.tv_delete_all, "field 'tvDeleteAll'", TextView.class);
    view2131298031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseRecordActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeleteAll = null;
    target.rvList = null;

    view2131298031.setOnClickListener(null);
    view2131298031 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
  }
}
