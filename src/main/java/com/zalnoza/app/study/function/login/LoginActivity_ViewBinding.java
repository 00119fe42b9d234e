/*
 * Binds the password login screen's views to a LoginActivity, including the scroll container and
 * the password visibility toggle, and sends every click to the activity's one onViewClicked
 * method. The constructor finds each view by id in the source tree and casts it to the field type.
 * It attaches a debouncing listener to each clickable view and stores that view for later cleanup.
 * unbind reverses this once: it nulls the activity's fields, strips the listeners, and throws if
 * it is called again.
 */
package com.zalnoza.app.study.function.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and checked by unbind to detect a repeated
   * call.
   */
  private LoginActivity target;

  /**
   * These view fields exist only so unbind can detach the listeners set on them; each one maps to
   * exactly one listener registration.
   */
  private View view2131230834;

  private View view2131231019;

  private View view2131231124;

  private View view2131231287;

  private View view2131231096;

  private View view2131231200;

  private View view2131231101;

  private View view2131231516;

  /**
   * Searches the whole window from its decor view, so this must run after the activity has set its
   * content view.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All eight listeners call the same onViewClicked, which therefore must branch on the id of the
   * clicked view to decide between back, login, account creation, password recovery, social login
   * and switching to code login.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The scroll container is only stored, not made clickable, so no view reference is kept for
    // it.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", NestedScrollView.class);
    // A missing id throws IllegalStateException carrying this description; castView likewise
    // throws if the found view is not of the requested class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The visibility toggle is both kept as a field and made clickable, letting the click handler
    // update this same image.
    view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onViewClicked'");
    target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
    view2131231019 = view;
    // The debouncing listener from ButterKnife suppresses rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131231287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_account, "field 'tvCreateAccount' and method 'onViewClicked'");
    target.tvCreateAccount = Utils.castView(view, R.id.tv_create_account, "field 'tvCreateAccount'", TextView.class);
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view2131231200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "field 'llWxLogin' and method 'onViewClicked'");
    target.llWxLogin = Utils.castView(view, R.id.ll_wx_login, "field 'llWxLogin'", LinearLayout.class);
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_login, "field 'llQqLogin' and method 'onViewClicked'");
    target.llQqLogin = Utils.castView(view, R.id.ll_qq_login, "field 'llQqLogin'", LinearLayout.class);
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has no activity field, only a click listener, so its stored reference is what
    // allows the listener to be removed.
    view = Utils.findRequiredView(source, R.id.tv_verification_code_login, "method 'onViewClicked'");
    view2131231516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice reaches this check with a null target and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the guard above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after the bindings are released.
    target.llMain = null;
    target.ivBack = null;
    target.etUsername = null;
    target.etPassword = null;
    target.ivPasswordVisible = null;
    target.tvLogin = null;
    target.tvCreateAccount = null;
    target.tvForgetPassword = null;
    target.llWxLogin = null;
    target.llQqLogin = null;

    // Each anonymous listener captured the activity, so detaching it here breaks the reference
    // from the view back to the activity.
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
    view2131231287.setOnClickListener(null);
    view2131231287 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231516.setOnClickListener(null);
    view2131231516 = null;
  }
}
