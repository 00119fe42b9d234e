/*
 * Binds the tab layout and pager fields of a QuestionCollectedActivity from a view tree, and makes
 * back-button clicks call its onViewClicked. unbind clears the fields and the listener, and a
 * second unbind throws because target is already null.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.zalnoza.app.study.R;

public class QuestionCollectedActivity_ViewBinding implements Unbinder {
  private QuestionCollectedActivity target;

  /**
   * Back button, kept only so unbind can detach its listener.
   */
  private View viewf08;

  public QuestionCollectedActivity_ViewBinding(QuestionCollectedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionCollectedActivity_ViewBinding(final QuestionCollectedActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
    // Only the listener is attached; the activity has no field for the back button.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewf08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionCollectedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;

    // Detaching the listener stops the button from keeping the captured activity reachable.
    viewf08.setOnClickListener(null);
    viewf08 = null;
  }
}
