/*
 * Connects the CoursePracticeActivity layout to the activity: it stores the pager, buttons, cancel
 * icon and title views in the activity's fields, and routes clicks on next, favorite, cancel and
 * the answer card to onViewClicked. The one-argument constructor searches the window's decor view.
 * unbind clears the fields and listeners and may run only once.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;

public class CoursePracticeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private CoursePracticeActivity target;

  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  @UiThread
  public CoursePracticeActivity_ViewBinding(CoursePracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePracticeActivity_ViewBinding(final CoursePracticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a ViewPager, so layout
    // mistakes surface at bind time.
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewSource = view;
    // The debouncing listener drops rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favorite, "field 'tvFavorite' and method 'onViewClicked'");
    target.tvFavorite = Utils.castView(view, R.id.tv_favorite, "field 'tvFavorite'", RTextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fl_lottie view is bound under the name rootView; onViewClicked does not use it.
    target.rootView = Utils.findRequiredView(source, R.id.fl_lottie, "field 'rootView'");
    // The cancel icon is stored as ivBack and routed to onViewClicked, where it opens the exit
    // confirmation.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_cancel, "field 'ivBack'", ImageView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleSmall = Utils.findRequiredView(source, R.id.title_small, "field 'titleSmall'");
    target.titleBig = Utils.findRequiredView(source, R.id.title_big, "field 'titleBig'");
    // The answer-card button has no field; viewSource4 keeps it only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_answer_card, "method 'onViewClicked'");
    viewSource4 = view;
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
    CoursePracticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpExam = null;
    target.tvNext = null;
    target.tvFavorite = null;
    target.rootView = null;
    target.ivBack = null;
    target.titleSmall = null;
    target.titleBig = null;

    // The listeners capture the activity, so removing them lets the views stop referencing it
    // after unbind.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
