/*
 * Connects PerLiveActivity to its layout. It stores the app bar, collapsing toolbar, list,
 * toolbar, title text and both icon views in the activity's fields. It routes clicks on the back
 * and share icons to initViewClick through debounced listeners. unbind clears the fields and
 * listeners, and it works only once.
 */
package com.zalnoza.app.study.function.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalnoza.app.study.R;

public class PerLiveActivity_ViewBinding implements Unbinder {
  private PerLiveActivity target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners.
   */
  private View ivBackView;

  private View ivShareView;

  public PerLiveActivity_ViewBinding(PerLiveActivity target) {
    // With no explicit root, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PerLiveActivity_ViewBinding(final PerLiveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or has the wrong type. The quoted text
    // names the member in the error message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The back icon is both a field and a click source. So it is found once as a plain view, cast
    // for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'initViewClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a rapid second tap, so finish or the share toast runs once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
    target.tv_title_show = Utils.findRequiredViewAsType(source, R.id.tv_title_show, "field 'tv_title_show'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'initViewClick'");
    // The same lookup, cast and listener steps are used here for the share icon.
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerLiveActivity target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.collapsing_toolbar = null;
    target.recyclerView = null;
    target.toolbar = null;
    // Nulling every bound field releases the view references held by the activity.
    target.iv_back = null;
    target.tv_title_show = null;
    target.iv_share = null;

    // Listeners are removed so the views no longer call back into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
