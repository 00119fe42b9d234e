/*
 * Binds the fragment's rv_list view to its rvList field, and clears that field again on unbind.
 * The binding keeps the target so that a second unbind can be detected and rejected.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class QuestionLibraryFragment_ViewBinding implements Unbinder {
  private QuestionLibraryFragment target;

  public QuestionLibraryFragment_ViewBinding(QuestionLibraryFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionLibraryFragment target = this.target;
    // Nulling target right after this check makes unbind single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
