/*
 * Binds SkinHomeFragment's statusBarView to the v_top_immersion_bar view on top of the parent
 * bindings. Unbinding clears that field and then delegates to the parent.
 */
package com.zalnoza.component.function.festival.mid_autumn.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.component.function.home.HomeFragment_ViewBinding;

public class SkinHomeFragment_ViewBinding extends HomeFragment_ViewBinding {

  private SkinHomeFragment target;

  public SkinHomeFragment_ViewBinding(SkinHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.v_top_immersion_bar, "field 'statusBarView'");
  }

  @Override
  public void unbind() {
    SkinHomeFragment target = this.target;
    // target is nulled before anything else, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;

    super.unbind();
  }
}
