/*
 * Connects ExercisesLibraryActivity's view fields to the views under a root view and routes clicks
 * on the back, bottom-price and buy views to its onViewClicked. unbind undoes this and can run
 * only once.
 */
package com.zalnoza.app.study.function.exercises.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.html.text.HtmlTextView;

public class ExercisesLibraryActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private ExercisesLibraryActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvBottomPriceView;
  private View tvBuyView;
  private View ivBackView;

  public ExercisesLibraryActivity_ViewBinding(ExercisesLibraryActivity target) {
    // Uses the window's decor view as the root, so every bound id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ExercisesLibraryActivity_ViewBinding(final ExercisesLibraryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has a different type, and the quoted
    // string names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCrossPrice = Utils.findRequiredViewAsType(source, R.id.tv_cross_price, "field 'tvCrossPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", HtmlTextView.class);
    // The view is found first as a plain View so that the same instance can be cast into the field
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_bottom_price, "field 'tvBottomPrice' and method 'onViewClicked'");
    target.tvBottomPrice = Utils.castView(view, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
    tvBottomPriceView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps on
    // buy reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field and only gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExercisesLibraryActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.tvCrossPrice = null;
    target.tvContent = null;
    target.tvBottomPrice = null;
    target.tvBuy = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners hold.
    tvBottomPriceView.setOnClickListener(null);
    tvBottomPriceView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
