/*
 * Connects a FeedBackActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It routes clicks on the image picker, confirm, back and
 * exchange views to the activity's single onViewClicked method. The four clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners later. Binding needs
 * the activity's layout already set, and unbind may run only once.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a repeated call.
   */
  private FeedBackActivity target;

  private View view7f090279;

  private View view7f09071a;

  private View view7f090319;

  private View view7f0906b7;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The search root is the window's decor view, so every id must be found somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.ll_upload_images = Utils.findRequiredViewAsType(source, R.id.ll_upload_images, "field 'll_upload_images'", LinearLayout.class);
    // If the id is absent, findRequiredView throws an exception naming the field and method, so a
    // layout missing any of these views fails at bind time instead of at click time.
    view = Utils.findRequiredView(source, R.id.iv_pick_img, "field 'iv_pick_img' and method 'onViewClicked'");
    target.iv_pick_img = Utils.castView(view, R.id.iv_pick_img, "field 'iv_pick_img'", ImageView.class);
    view7f090319 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on the picker
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.tv_text_num = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tv_text_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view7f0906b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    // The back view gets only a listener and no activity field; onViewClicked tells it apart by
    // its id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // The first unbind sets target to null, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views once the bindings are
    // released.
    target.rootView = null;
    target.ll_upload_images = null;
    target.iv_pick_img = null;
    target.et_content = null;
    target.et_contact = null;
    target.tv_text_num = null;
    target.tv_confirm = null;
    target.rg_type = null;

    // Listeners are removed before the references are dropped because each listener holds the
    // activity as target.
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f0906b7.setOnClickListener(null);
    view7f0906b7 = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f09071a.setOnClickListener(null);
    view7f09071a = null;
  }
}
