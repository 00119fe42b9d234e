/*
 * Connects AllNoteForThisActivity's fields to its layout views and sends clicks on the back and
 * search icons to onViewClicked. The one-argument constructor uses the window's decor view as the
 * lookup root. Each Utils.findRequired call looks up a view by id, and the field variants also
 * check its type. Clicks pass through DebouncingOnClickListener. unbind clears the target first,
 * so a second call throws, and then it nulls the fields and detaches both listeners.
 */
package com.zalnoza.app.study.function.video.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class AllNoteForThisActivity_ViewBinding implements Unbinder {
  private AllNoteForThisActivity target;

  /**
   * Keeps the back icon so unbind can remove its click listener.
   */
  private View view7f090279;

  /**
   * Keeps the search icon so unbind can remove its click listener.
   */
  private View view7f090340;

  public AllNoteForThisActivity_ViewBinding(AllNoteForThisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllNoteForThisActivity_ViewBinding(final AllNoteForThisActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Both icons share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view7f090340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllNoteForThisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.rootView = null;
    target.rvList = null;
    target.et_search = null;

    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f090340.setOnClickListener(null);
    view7f090340 = null;
  }
}
