/*
 * Binds four views of JztShareCoursePosterActivity and sends clicks on the back and share views to
 * its onViewClicked through debouncing listeners. The one-argument constructor uses the window's
 * decor view as the search root, so it needs the content view to be set already. Each lookup
 * throws if its id is missing. unbind sets the four fields to null, removes both listeners, and
 * throws if it is called a second time.
 */
package com.zalnoza.jzt.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

/**
 * @describe 课程分享
 */
public class JztShareCoursePosterActivity_ViewBinding implements Unbinder {
  private JztShareCoursePosterActivity target;

  /**
   * The back and share views are kept only so unbind can remove their listeners; the activity has
   * no field for them.
   */
  private View backClickView;
  private View shareClickView;

  public JztShareCoursePosterActivity_ViewBinding(JztShareCoursePosterActivity target) {
    // Searches the whole window, starting from the decor view, for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  public JztShareCoursePosterActivity_ViewBinding(final JztShareCoursePosterActivity target, View source) {
    this.target = target;

    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", RecyclerView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.rlPoster = Utils.findRequiredViewAsType(source, R.id.rl_poster, "field 'rlPoster'", RelativeLayout.class);
    View view;
    // The description names only the method, because this view is used just for the click and is
    // not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JztShareCoursePosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.gallery = null;
    target.ivQrCode = null;
    target.ivPoster = null;
    target.rlPoster = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, from the
    // views.
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
