/*
 * Connects UpdatePhoneConfirmActivity to its layout. The constructor finds et_phone, et_code and
 * tv_code under a root view and stores them in the activity. It then gives tv_code, iv_back and
 * tv_confirm click listeners that forward to onViewClicked. unbind reverses this and may run only
 * once.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class UpdatePhoneConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private UpdatePhoneConfirmActivity target;

  /**
   * This field and the two after it hold the tv_code, iv_back and tv_confirm views, so unbind can
   * detach their listeners.
   */
  private View view2131297961;

  private View view2131296889;

  private View view2131297975;

  @UiThread
  public UpdatePhoneConfirmActivity_ViewBinding(UpdatePhoneConfirmActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneConfirmActivity_ViewBinding(final UpdatePhoneConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_code is both a bound field and a click target, so it is looked up once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131297961 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131297975 = view;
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
    UpdatePhoneConfirmActivity target = this.target;
    // A second call throws instead of failing silently on the fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;

    view2131297961.setOnClickListener(null);
    view2131297961 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131297975.setOnClickListener(null);
    view2131297975 = null;
  }
}
