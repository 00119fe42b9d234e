/*
 * Assigns the rank-list activity's @BindView fields from views found by id, and clears them again
 * on unbind.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class ExerciseRankListActivity_ViewBinding implements Unbinder {
  private ExerciseRankListActivity target;

  public ExerciseRankListActivity_ViewBinding(ExerciseRankListActivity target) {
    // Searches the window's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseRankListActivity_ViewBinding(ExerciseRankListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or, for typed lookups, the view
    // has another type.
    target.statusBarView = Utils.findRequiredView(source, R.id.v_immersion_bar, "field 'statusBarView'");
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExerciseRankListActivity target = this.target;
    // A second unbind throws; target is nulled first so the binding keeps no activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.titleView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.vDivider = null;
    target.rvContent = null;
  }
}
