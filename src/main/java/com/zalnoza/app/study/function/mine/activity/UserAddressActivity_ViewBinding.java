/*
 * Connects UserAddressActivity to its layout. The constructor finds rv_list and smartRefresh under
 * the given root, stores them in the activity, and gives iv_back and tv_add_address click
 * listeners that call onViewClicked. unbind, which may run only once, clears those fields and
 * removes both listeners.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class UserAddressActivity_ViewBinding implements Unbinder {
  private UserAddressActivity target;

  /**
   * The iv_back view, kept so unbind can remove its listener.
   */
  private View view2131296889;

  /**
   * The tv_add_address view, kept for the same reason.
   */
  private View view2131297876;

  @UiThread
  public UserAddressActivity_ViewBinding(UserAddressActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddressActivity_ViewBinding(final UserAddressActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296889 = view;
    // Debouncing drops a repeat click that arrives before the first is handled, so one tap on add
    // cannot open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    view2131297876 = view;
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
    UserAddressActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;

    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131297876.setOnClickListener(null);
    view2131297876 = null;
  }
}
