/*
 * Connects a WrittenMockExamActivity to its layout by filling its record list and refresh layout
 * fields from views found by id. It also sends debounced back-button clicks to onViewClicked.
 * unbind clears those fields and the listener, and it throws if called a second time.
 */
package com.zalnoza.app.study.function.exercises.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class WrittenMockExamActivity_ViewBinding implements Unbinder {
  private WrittenMockExamActivity target;

  private View ivBackView;

  public WrittenMockExamActivity_ViewBinding(WrittenMockExamActivity target) {
    // With only the activity given, views are looked up across its whole window.
    this(target, target.getWindow().getDecorView());
  }

  public WrittenMockExamActivity_ViewBinding(final WrittenMockExamActivity target, View source) {
    this.target = target;

    View view;
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WrittenMockExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecord = null;
    // After this, the activity's smartRefresh is null, which is why later callbacks check it
    // before use.
    target.smartRefresh = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
