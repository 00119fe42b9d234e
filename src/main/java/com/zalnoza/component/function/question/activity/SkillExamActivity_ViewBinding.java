/*
 * Binds SkillExamActivity's title text, begin-exam button and back icon from the window's view
 * tree. Clicks on the button and on the icon both go to the same onViewClicked(View) handler,
 * which can tell them apart by the view it receives. The two clickable views are kept here so
 * unbind can detach their listeners. unbind can run once per binding and clears both the
 * activity's fields and these references.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class SkillExamActivity_ViewBinding implements Unbinder {
    private SkillExamActivity target;

    private View tvBeginExamView;
    private View ivBackView;

    /**
     * Uses the window's decor view as the search root, so the ids are looked up across the whole
     * activity layout.
     */
    public SkillExamActivity_ViewBinding(SkillExamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SkillExamActivity_ViewBinding(final SkillExamActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_begin_exam, "field 'tvBeginExam' and method 'onViewClicked'");
        target.tvBeginExam = Utils.castView(view, R.id.tv_begin_exam, "field 'tvBeginExam'", TextView.class);
        tvBeginExamView = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SkillExamActivity target = this.target;
        // A second unbind call fails here instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvBeginExam = null;
        target.ivBack = null;

        // The listeners are removed so the views no longer hold the anonymous listeners that
        // capture the activity.
        tvBeginExamView.setOnClickListener(null);
        tvBeginExamView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
