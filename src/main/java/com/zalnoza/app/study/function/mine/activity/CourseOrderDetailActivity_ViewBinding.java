/*
 * Connects CourseOrderDetailActivity to its layout with butterknife helpers. Each required view is
 * found by id under a root view, cast to its declared widget type and stored in the activity's
 * field. The back image also gets a debounced click handler that forwards to onViewClicked. unbind
 * reverses this exactly once, clearing every field and the click listener so that this object and
 * the views no longer hold the activity.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class CourseOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private CourseOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back image.
   */
  private View ivBackView;

  @UiThread
  public CourseOrderDetailActivity_ViewBinding(CourseOrderDetailActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseOrderDetailActivity_ViewBinding(final CourseOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method for the error thrown when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Cast in a separate step because the same view is needed as a plain View for the listener
    // below.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only assigned and get no listeners; an id missing from the layout or
    // bound to another widget type fails here, while the binding is being built.
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", ImageView.class);
    target.ivUpgrade = Utils.findRequiredViewAsType(source, R.id.iv_upgrade, "field 'ivUpgrade'", android.widget.ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tvCouponValue'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOrderDetailActivity target = this.target;
    // The guard stops a second unbind: target is set to null before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.ivBack = null;
    target.ivHeaderBg = null;
    target.tvTitle = null;
    target.ivCourseCover = null;
    target.ivUpgrade = null;
    target.tvCourseName = null;
    target.tvCourseDesc = null;
    target.tvPrice = null;
    target.tvCoupon = null;
    target.tvCouponValue = null;
    target.tvOrderNumber = null;
    target.tvPayMode = null;
    target.tvPayTime = null;
    target.tvRefundTime = null;
    target.tvRefundReason = null;
    target.tvRefundPrice = null;
    target.textView5 = null;
    target.textView2 = null;
    target.tvDesc = null;
    target.tvPay = null;
    target.tvCancel = null;
    target.textView1 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView6 = null;

    // The listener itself is removed, not just the reference, so a late tap cannot reach
    // onViewClicked on an unbound activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
