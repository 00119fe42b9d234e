/*
 * Binds the fragment's rv_list view into its rvList field and clears that field again on unbind. A
 * second unbind throws because the target has already been cleared.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class QuestionChapterFragment_ViewBinding implements Unbinder {
    private QuestionChapterFragment target;

    public QuestionChapterFragment_ViewBinding(QuestionChapterFragment target, View source) {
        this.target = target;

        // Fails if the layout has no rv_list view of type RecyclerView.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QuestionChapterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
