/*
 * Binds SettingActivity's views and forwards its clicks. The constructor looks up each view by id
 * in the given root and stores eight of them into the activity's fields. It also attaches a
 * debouncing listener that calls onViewClicked to each of fifteen clickable views. Each clickable
 * view is also kept in a private field here so that unbind can later detach its listener. unbind
 * nulls the activity's fields and listeners once, and a second call throws.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

/**
 * Holds the bound activity until unbind; a null target marks the bindings as cleared.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Keeps the view found for tv_login_out so unbind can remove its click listener; the fields
   * below do the same for the other clickable views, in lookup order.
   */
  private View view7f09077d;

  private View view7f09072d;

  private View view7f09072b;

  private View view7f09072c;

  private View view7f0904ed;

  private View view7f090279;

  private View view7f09071a;

  private View view7f090527;

  private View view7f090505;

  private View view7f0904dd;

  private View view7f090525;

  private View view7f09050f;

  private View view7f090517;

  private View view7f09023d;

  private View view7f0904ff;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing view, or one of another type, throws with the quoted field
    // description in the message, so a layout that drops an id fails here at binding time.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    // Found once and used both for the field and for the click listener, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tv_login_out' and method 'onViewClicked'");
    target.tv_login_out = Utils.castView(view, R.id.tv_login_out, "field 'tv_login_out'", TextView.class);
    view7f09077d = view;
    // The debouncing listener ignores a click that comes too soon after another debounced click,
    // then passes the view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_font_size_normal, "field 'tvFontSizeNormal' and method 'onViewClicked'");
    target.tvFontSizeNormal = Utils.castView(view, R.id.tv_font_size_normal, "field 'tvFontSizeNormal'", TextView.class);
    view7f09072d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_font_size_big, "field 'tvFontSizeBig' and method 'onViewClicked'");
    target.tvFontSizeBig = Utils.castView(view, R.id.tv_font_size_big, "field 'tvFontSizeBig'", TextView.class);
    view7f09072b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_font_size_large, "field 'tvFontSizeLarge' and method 'onViewClicked'");
    target.tvFontSizeLarge = Utils.castView(view, R.id.tv_font_size_large, "field 'tvFontSizeLarge'", TextView.class);
    view7f09072c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'rl_clear_cache' and method 'onViewClicked'");
    target.rl_clear_cache = Utils.castView(view, R.id.rl_clear_cache, "field 'rl_clear_cache'", RelativeLayout.class);
    view7f0904ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with only a click binding get no activity field; they are kept here only so unbind can
    // detach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    view7f09071a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_setting, "method 'onViewClicked'");
    view7f090527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_setting, "method 'onViewClicked'");
    view7f090505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_setting, "method 'onViewClicked'");
    view7f0904dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_version, "method 'onViewClicked'");
    view7f090525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_clause, "method 'onViewClicked'");
    view7f09050f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_url, "method 'onViewClicked'");
    view7f090517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon view's clicks also go through onViewClicked, which starts a patch query for that
    // id.
    view = Utils.findRequiredView(source, R.id.icon, "method 'onViewClicked'");
    view7f09023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_get_permission, "method 'onViewClicked'");
    view7f0904ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, since the target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first so the activity no longer holds the views.
    target.rootView = null;
    target.tv_login_out = null;
    target.tv_cache_size = null;
    target.tvFontSizeNormal = null;
    target.tvFontSizeBig = null;
    target.tvFontSizeLarge = null;
    target.tv_version = null;
    target.rl_clear_cache = null;

    // Each stored view loses its click listener, which holds a reference to the activity, and the
    // stored view is then dropped.
    view7f09077d.setOnClickListener(null);
    view7f09077d = null;
    view7f09072d.setOnClickListener(null);
    view7f09072d = null;
    view7f09072b.setOnClickListener(null);
    view7f09072b = null;
    view7f09072c.setOnClickListener(null);
    view7f09072c = null;
    view7f0904ed.setOnClickListener(null);
    view7f0904ed = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f09071a.setOnClickListener(null);
    view7f09071a = null;
    view7f090527.setOnClickListener(null);
    view7f090527 = null;
    view7f090505.setOnClickListener(null);
    view7f090505 = null;
    view7f0904dd.setOnClickListener(null);
    view7f0904dd = null;
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f09050f.setOnClickListener(null);
    view7f09050f = null;
    view7f090517.setOnClickListener(null);
    view7f090517 = null;
    view7f09023d.setOnClickListener(null);
    view7f09023d = null;
    view7f0904ff.setOnClickListener(null);
    view7f0904ff = null;
  }
}
