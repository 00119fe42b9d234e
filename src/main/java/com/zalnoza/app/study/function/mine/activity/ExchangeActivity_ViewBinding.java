/*
 * Connects ExchangeActivity to its layout. The constructor looks up each view by id under the
 * given root and assigns the two field views. It attaches click listeners to the submit, back and
 * rules views, each forwarding the clicked view to onViewClicked. Those three views are kept in
 * fields so unbind can detach their listeners and clear the activity's references; unbind may run
 * only once.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  private View tvSubmitView;
  private View ivBackView;
  private View tvExchangeRuleView;

  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // When only the activity is given, its window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that names the field and method from the message string
    // if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener suppresses a click that follows another too closely, so a rapid
    // double tap on submit does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input field gets no click listener, so it is not kept in a field for unbind.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_rule, "method 'onViewClicked'");
    tvExchangeRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    // A second call throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_submit = null;
    target.et_code = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvExchangeRuleView.setOnClickListener(null);
    tvExchangeRuleView = null;
  }
}
