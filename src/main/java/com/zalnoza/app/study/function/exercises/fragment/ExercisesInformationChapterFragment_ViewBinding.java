/*
 * Connects the chapter fragment's rvList field to the rv_list view found in the given root view,
 * and clears that link on unbind.
 */
package com.zalnoza.app.study.function.exercises.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class ExercisesInformationChapterFragment_ViewBinding implements Unbinder {

    private ExercisesInformationChapterFragment target;

    public ExercisesInformationChapterFragment_ViewBinding(
            ExercisesInformationChapterFragment target, View source) {
        this.target = target;

        // Fails at bind time if rv_list is missing or is not a RecyclerView, instead of leaving
        // the field null.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExercisesInformationChapterFragment target = this.target;
        // A second unbind throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
