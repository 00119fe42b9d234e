/*
 * Connects PraiseRankActivity's recyclerView field to its layout and sends back-icon clicks,
 * debounced, to onViewClicked. The one-argument constructor uses the window's decor view as the
 * lookup root. The required lookups find each view by id, and the field lookup also checks its
 * type. unbind clears the target first, so a second call throws, and then it nulls the field and
 * detaches the listener.
 */
package com.zalnoza.app.study.function.video.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class PraiseRankActivity_ViewBinding implements Unbinder {
  private PraiseRankActivity target;

  /**
   * Keeps the back icon so unbind can detach its listener.
   */
  private View view7f090279;

  public PraiseRankActivity_ViewBinding(PraiseRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PraiseRankActivity_ViewBinding(final PraiseRankActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    PraiseRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f090279.setOnClickListener(null);
    view7f090279 = null;
  }
}
