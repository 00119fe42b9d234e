/*
 * Binds PlanFragment's three view fields: the constructor looks each one up by id in the source
 * view and assigns it, and unbind sets them back to null.
 */
package com.zalnoza.app.study.function.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class PlanFragment_ViewBinding implements Unbinder {
  private PlanFragment target;

  public PlanFragment_ViewBinding(PlanFragment target, View source) {
    this.target = target;

    // A required lookup fails if the id is missing or the view has another type, naming the field
    // in the message.
    target.tv_plan_brief = Utils.findRequiredViewAsType(source, R.id.tv_plan_brief, "field 'tv_plan_brief'", TextView.class);
    target.wb_plan_des = Utils.findRequiredViewAsType(source, R.id.wb_plan_des, "field 'wb_plan_des'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlanFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_plan_brief = null;
    target.wb_plan_des = null;
    target.recyclerView = null;
  }
}
