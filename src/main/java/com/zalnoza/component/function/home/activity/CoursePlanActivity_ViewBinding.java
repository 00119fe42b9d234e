/*
 * Binds the views of a course plan screen to fields of its activity. Clicks on the back and share
 * icons go to the activity's onClickEvent method, each through a debouncing listener. The
 * constructor fills the target's fields, and unbind then nulls them and detaches both listeners.
 * Unbind may run only once per binding.
 */
package com.zalnoza.component.function.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class CoursePlanActivity_ViewBinding implements Unbinder {
  private CoursePlanActivity target;

  private View ivBackView;

  private View ivShareView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public CoursePlanActivity_ViewBinding(CoursePlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursePlanActivity_ViewBinding(final CoursePlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method if the id is absent from
    // the layout, so every id bound here must exist.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickEvent'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The raw view is kept so unbind can still detach its listener after the activity's field has
    // been nulled.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClickEvent'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlResult = Utils.findRequiredViewAsType(source, R.id.srl_result, "field 'srlResult'", SmartRefreshLayout.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.tvContactService = Utils.findRequiredViewAsType(source, R.id.tv_contact_service, "field 'tvContactService'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_do_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    CoursePlanActivity target = this.target;
    // A second call throws, because the first call clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rvContent = null;
    target.srlResult = null;
    target.viewBottom = null;
    target.tvContactService = null;
    target.tvBuy = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
