/*
 * Connects MineQuestionActivity's five view fields and its back-button click to views found by id
 * under a root view, and clears them again in unbind. With one argument, the window's decor view
 * is used as the root. Butter Knife's findRequired lookups throw if an id is missing or has the
 * wrong type, so a layout without one of these views fails at bind time. Clicks go through a
 * debouncing listener that drops repeats arriving before the first is handled.
 */
package com.zalnoza.component.function.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class MineQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a second unbind throw.
   */
  private MineQuestionActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View ivBack;

  public MineQuestionActivity_ViewBinding(MineQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineQuestionActivity_ViewBinding(final MineQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onViewClicked picks its action by view id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.rvList = null;
    target.smartRefresh = null;
    target.rootView = null;

    // Detaching the listener releases the activity reference held by the click handler.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
