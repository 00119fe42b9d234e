/*
 * Sets the three view fields of JztMainActivity from views found by id, and sets them back to null
 * on unbind.
 */
package com.zalnoza.jzt;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.NoScrollViewPager;
import com.zalnoza.component.widget.MainFloatLayout;
import com.zalnoza.component.widget.navigationbar.JztMainBottomNavigationBar;

public class JztMainActivity_ViewBinding implements Unbinder {
  private JztMainActivity target;

  public JztMainActivity_ViewBinding(JztMainActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public JztMainActivity_ViewBinding(JztMainActivity target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type, and the message names the
    // field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", JztMainBottomNavigationBar.class);
    target.layoutFloat = Utils.findRequiredViewAsType(source, R.id.layout_float, "field 'layoutFloat'", MainFloatLayout.class);
  }

  @Override
  public void unbind() {
    JztMainActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.bottomNavigation = null;
    target.layoutFloat = null;
  }
}
