/*
 * Binds QuestionExamFragment's rvList to the rv_list view of its layout and fails if that view is
 * missing. unbind clears the field, and a second unbind throws because the first one nulls target.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class QuestionExamFragment_ViewBinding implements Unbinder {
    private QuestionExamFragment target;

    public QuestionExamFragment_ViewBinding(QuestionExamFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QuestionExamFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
