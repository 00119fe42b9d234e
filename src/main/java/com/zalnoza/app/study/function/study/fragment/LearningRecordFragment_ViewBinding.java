/*
 * Connects a LearningRecordFragment to its layout by looking up the required rv_list RecyclerView
 * and storing it in the fragment. unbind clears that field, and a second call throws because the
 * stored target is already null.
 */
package com.zalnoza.app.study.function.study.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class LearningRecordFragment_ViewBinding implements Unbinder {
  private LearningRecordFragment target;

  @UiThread
  public LearningRecordFragment_ViewBinding(LearningRecordFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningRecordFragment target = this.target;
    // The nulled target doubles as the already-cleared marker checked by any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
