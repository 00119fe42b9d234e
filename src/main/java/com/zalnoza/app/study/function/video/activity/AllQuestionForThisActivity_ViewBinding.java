/*
 * Connects AllQuestionForThisActivity's fields to its layout views and sends back-icon clicks,
 * debounced, to onViewClicked. The one-argument constructor uses the window's decor view as the
 * lookup root. Each required lookup finds a view by id, and the field lookups also check its type.
 * unbind nulls the target before clearing the fields and the listener, so a second call throws.
 */
package com.zalnoza.app.study.function.video.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class AllQuestionForThisActivity_ViewBinding implements Unbinder {
  private AllQuestionForThisActivity target;

  /**
   * Keeps the back icon so unbind can detach its listener.
   */
  private View view7f090279;

  public AllQuestionForThisActivity_ViewBinding(AllQuestionForThisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllQuestionForThisActivity_ViewBinding(final AllQuestionForThisActivity target,
      View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllQuestionForThisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.rootView = null;
    target.rvList = null;

    view7f090279.setOnClickListener(null);
    view7f090279 = null;
  }
}
