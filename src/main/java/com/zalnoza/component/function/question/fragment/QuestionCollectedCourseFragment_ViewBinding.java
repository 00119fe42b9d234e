/*
 * Connects QuestionCollectedCourseFragment to its inflated layout. The constructor looks up the
 * four filter text views and the list by id, stores them in the fragment's fields, and routes
 * clicks on each filter view to onViewClicked. unbind reverses this by clearing those fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;

public class QuestionCollectedCourseFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the binding as cleared.
     */
    private QuestionCollectedCourseFragment target;

    /**
     * Kept apart from the fragment's fields so unbind can still remove the click listeners after
     * those fields are nulled.
     */
    private View tvAllView;
    private View tvPlanView;
    private View tvCourseClassView;
    private View tvCourseView;

    public QuestionCollectedCourseFragment_ViewBinding(final QuestionCollectedCourseFragment target, View source) {
        this.target = target;

        View view;
        // Fails if the layout has no tv_all; the description string names the field and method in
        // that error. The same lookup, cast, store and listener steps repeat for each filter view.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", RTextView.class);
        tvAllView = view;
        // The debouncing listener can drop a click that comes too soon after another before it
        // reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_plan, "field 'tvPlan' and method 'onViewClicked'");
        target.tvPlan = Utils.castView(view, R.id.tv_plan, "field 'tvPlan'", RTextView.class);
        tvPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course_class, "field 'tvCourseClass' and method 'onViewClicked'");
        target.tvCourseClass = Utils.castView(view, R.id.tv_course_class, "field 'tvCourseClass'", RTextView.class);
        tvCourseClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
        target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", RTextView.class);
        tvCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list has no click binding, so a typed lookup is enough and no separate view
        // reference is kept.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QuestionCollectedCourseFragment target = this.target;
        // target is nulled right after this check, so a second unbind call fails here instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAll = null;
        target.tvPlan = null;
        target.tvCourseClass = null;
        target.tvCourse = null;
        target.rvList = null;

        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvPlanView.setOnClickListener(null);
        tvPlanView = null;
        tvCourseClassView.setOnClickListener(null);
        tvCourseClassView = null;
        tvCourseView.setOnClickListener(null);
        tvCourseView = null;
    }
}
