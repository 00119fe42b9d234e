/*
 * Binds DoExercisesChildren2Fragment's rvList to the RecyclerView with id R.id.rv_list under the
 * source view, throwing if it is absent or of another type. unbind drops the target and nulls the
 * field, and throws IllegalStateException when called twice.
 */
package com.zalnoza.app.study.function.study.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class DoExercisesChildren2Fragment_ViewBinding implements Unbinder {
  private DoExercisesChildren2Fragment target;

  @UiThread
  public DoExercisesChildren2Fragment_ViewBinding(DoExercisesChildren2Fragment target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExercisesChildren2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
