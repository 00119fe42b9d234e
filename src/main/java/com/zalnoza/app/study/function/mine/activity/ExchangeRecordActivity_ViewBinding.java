/*
 * Binds ExchangeRecordActivity's refresh layout and list into its fields, and wires the back icon
 * and the exchange text to the activity's onViewClicked. Clicks go through a debounced listener.
 * The two clickable views are kept so unbind can detach their listeners and clear every bound
 * field. Unbind works once; a second call throws.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class ExchangeRecordActivity_ViewBinding implements Unbinder {
  private ExchangeRecordActivity target;

  private View view7f090279;

  private View view7f09071a;

  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target) {
    // Looks views up under the window's decor view, so the activity's content layout must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeRecordActivity_ViewBinding(final ExchangeRecordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout or the view is of the wrong type,
    // so layout changes surface here at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both clickable views share one handler, so onViewClicked must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    view7f09071a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes unbind one-shot: any later call hits the check above.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // Dropping the listeners stops the views from holding anonymous listeners that reference the
    // old activity.
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f09071a.setOnClickListener(null);
    view7f09071a = null;
  }
}
