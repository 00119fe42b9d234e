/*
 * Binds the title view, the refresh layout, the course list and the online-service icon of
 * CourseSystemNewActivity from its layout. A tap on the icon goes through a debounced listener to
 * toServiceOnline. unbind clears these fields and the listener, and it throws if it is called a
 * second time.
 */
package com.zalnoza.component.function.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.TitleViewCommon;

public class CourseSystemNewActivity_ViewBinding implements Unbinder {
  private CourseSystemNewActivity target;

  /**
   * Holds the service icon so unbind can remove its listener after the activity reference is
   * dropped.
   */
  private View viewOnlineService;

  public CourseSystemNewActivity_ViewBinding(CourseSystemNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseSystemNewActivity_ViewBinding(final CourseSystemNewActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleViewCommon.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    target.rvCourseSystem = Utils.findRequiredViewAsType(source, R.id.rv_course_system, "field 'rvCourseSystem'", RecyclerView.class);
    View view;
    // This lookup fails at construction if the id is missing, which guarantees the listener
    // removal in unbind never meets null.
    view = Utils.findRequiredView(source, R.id.iv_online_service, "field 'ivOnlineService' and method 'toServiceOnline'");
    target.ivOnlineService = Utils.castView(view, R.id.iv_online_service, "field 'ivOnlineService'", ImageView.class);
    viewOnlineService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toServiceOnline(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseSystemNewActivity target = this.target;
    // Nulling the target below makes any repeat call land in this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.srlContent = null;
    target.rvCourseSystem = null;
    target.ivOnlineService = null;

    viewOnlineService.setOnClickListener(null);
    viewOnlineService = null;
  }
}
