/*
 * Connects the home fragment's fields to views in its inflated layout and routes clicks on five
 * views to the fragment's single onViewClicked handler. The constructor finds each view under the
 * source view, checks its type and stores it on the fragment. For each clickable view it also
 * keeps a private reference, so the listener can be removed later. unbind undoes this once by
 * clearing the fragment's fields and the listeners; a second call throws.
 */
package com.zalnoza.component.function.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class HomeNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null value is how a repeated unbind
   * is detected.
   */
  private HomeNewFragment target;

  /**
   * These references to the clickable views exist only so unbind can remove their listeners. The
   * fragment's own view fields are cleared separately.
   */
  private View tvMajorNameView;
  private View tvSearchView;
  private View ivMajorView;
  private View ivCustomerServiceView;
  private View ivMajorMoreView;

  @UiThread
  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    View view;
    // The required lookup throws, with the quoted description, when the id is missing from the
    // layout. A layout that drops this view therefore fails at bind time, not later as a null
    // field.
    target.topHeader = Utils.findRequiredView(source, R.id.v_top_header, "field 'topHeader'");
    view = Utils.findRequiredView(source, R.id.tv_major_name, "field 'tvMajorName' and method 'onViewClicked'");
    target.tvMajorName = Utils.castView(view, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
    tvMajorNameView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread runs its
    // next posted task, so a double tap reaches onViewClicked once. The handler tells the five
    // views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds the view and checks its type in one call. A view of another class fails here with the
    // description, not with a ClassCastException at first use.
    target.tabLayoutMajor = Utils.findRequiredViewAsType(source, R.id.tl_major, "field 'tabLayoutMajor'", DslTabLayout.class);
    target.customStatusBarView = Utils.findRequiredView(source, R.id.v_immersion_bar_custom, "field 'customStatusBarView'");
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_major, "field 'ivMajor' and method 'onViewClicked'");
    target.ivMajor = Utils.castView(view, R.id.iv_major, "field 'ivMajor'", ImageView.class);
    ivMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'onViewClicked'");
    target.ivCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
    ivCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has a click binding but no fragment field, so the private reference is the only
    // handle unbind has to detach it.
    view = Utils.findRequiredView(source, R.id.iv_major_more, "method 'onViewClicked'");
    ivMajorMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewFragment target = this.target;
    // The target is copied to a local and the field is nulled right after this check, so any later
    // call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topHeader = null;
    target.tvMajorName = null;
    target.tvSearch = null;
    target.tabLayoutMajor = null;
    target.customStatusBarView = null;
    target.nestedScrollView = null;
    target.smartRefresh = null;
    target.ivMajor = null;
    target.ivCustomerService = null;

    // The anonymous listeners capture the fragment, so removing them stops views that outlive this
    // binding from keeping the fragment reachable.
    tvMajorNameView.setOnClickListener(null);
    tvMajorNameView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivMajorView.setOnClickListener(null);
    ivMajorView = null;
    ivCustomerServiceView.setOnClickListener(null);
    ivCustomerServiceView = null;
    ivMajorMoreView.setOnClickListener(null);
    ivMajorMoreView = null;
  }
}
