/*
 * Connects CourseExchangeActivity to its layout by finding the input, list and refresh views in
 * the given root and storing them in the activity's fields. It routes clicks on the back and
 * exchange views to onViewClicked through debouncing listeners. unbind reverses all of this once.
 */
package com.zalnoza.component.function.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class CourseExchangeActivity_ViewBinding implements Unbinder {
  private CourseExchangeActivity target;

  /**
   * Clicked views are kept so unbind can remove their listeners.
   */
  private View view2131298074;

  private View view2131296889;

  public CourseExchangeActivity_ViewBinding(CourseExchangeActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CourseExchangeActivity_ViewBinding(final CourseExchangeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type fails here with an error that names the field, rather than
    // later with a null field.
    target.etExchange = Utils.findRequiredViewAsType(source, R.id.et_exchange, "field 'etExchange'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296889 = view;
    // The debouncing listener ignores rapid repeat clicks, so double taps cannot submit a code
    // twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    view2131298074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseExchangeActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExchange = null;
    target.rvList = null;
    target.smartRefresh = null;

    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131298074.setOnClickListener(null);
    view2131298074 = null;
  }
}
