/*
 * Binds the views of a LiveStudyInfoFragment layout into the fragment's fields and routes clicks
 * on five views to the fragment's onViewClick. The constructor looks up each view by id in the
 * given root and casts it to the field's type. The clickable views are also held in private fields
 * so that unbind can detach their listeners. unbind nulls every bound fragment field, removes the
 * five listeners and drops its own references. It can run only once: a second call finds target
 * null and throws.
 */
package com.zalnoza.app.study.function.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class LiveStudyInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind. Whether it is null marks whether
     * the bindings are still active.
     */
    private LiveStudyInfoFragment target;
    /**
     * Each of these five fields holds a clickable view separately from the fragment's fields, so
     * its listener can still be removed after the fragment fields are nulled.
     */
    private View viewAllNote;
    private View viewAllQuestion;
    private View viewPptLeft;
    private View viewPptRight;
    private View viewDoExercises;

    public LiveStudyInfoFragment_ViewBinding(LiveStudyInfoFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, and the quoted description names the field or method in the
        // error raised when the id is absent or the view has a different type. Note that the
        // layout id nestedScrollView1 differs in case from the field name nestedScrollview.
        target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedScrollView1, "field 'nestedScrollview'", NestedScrollView.class);
        target.rv_mine_note = Utils.findRequiredViewAsType(source, R.id.rv_mine_note, "field 'rv_mine_note'", RecyclerView.class);
        target.tvNoteNum = Utils.findRequiredViewAsType(source, R.id.tv_note_num, "field 'tvNoteNum'", TextView.class);
        // A view that is both a field and a click target is found once, cast for the field, and
        // then reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_all_note, "field 'tv_all_note' and method 'onViewClick'");
        target.tv_all_note = Utils.castView(view, R.id.tv_all_note, "field 'tv_all_note'", TextView.class);
        viewAllNote = view;
        // DebouncingOnClickListener filters rapid repeated taps before doClick runs. All five
        // listeners call the same onViewClick, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvExercisesNum = Utils.findRequiredViewAsType(source, R.id.tv_exercises_num, "field 'tvExercisesNum'", TextView.class);
        target.rvMineQuestion = Utils.findRequiredViewAsType(source, R.id.rv_mine_question, "field 'rvMineQuestion'", RecyclerView.class);
        target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
        target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_question, "field 'tv_all_question' and method 'onViewClick'");
        target.tv_all_question = Utils.castView(view, R.id.tv_all_question, "field 'tv_all_question'", TextView.class);
        viewAllQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The page-number text, gallery list, current-image view and loading view have no
        // listeners. Only the two arrow views below receive clicks.
        target.tv_pdf_page_num = Utils.findRequiredViewAsType(source, R.id.tv_pdf_page_num, "field 'tv_pdf_page_num'", TextView.class);
        target.ll_gallery = Utils.findRequiredViewAsType(source, R.id.ll_gallery, "field 'll_gallery'", RecyclerView.class);
        target.iv_current_show = Utils.findRequiredViewAsType(source, R.id.iv_current_show, "field 'iv_current_show'", ImageView.class);
        target.iv_load = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'iv_load'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_ppt_left, "field 'iv_ppt_left' and method 'onViewClick'");
        target.iv_ppt_left = Utils.castView(view, R.id.iv_ppt_left, "field 'iv_ppt_left'", ImageView.class);
        viewPptLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ppt_right, "field 'iv_ppt_right' and method 'onViewClick'");
        target.iv_ppt_right = Utils.castView(view, R.id.iv_ppt_right, "field 'iv_ppt_right'", ImageView.class);
        viewPptRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        // tv_do_exercises has no fragment field and is looked up only for its click listener. Its
        // view is therefore reachable only through viewDoExercises.
        view = Utils.findRequiredView(source, R.id.tv_do_exercises, "method 'onViewClick'");
        viewDoExercises = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LiveStudyInfoFragment target = this.target;
        // Guards against a second unbind. target is cleared before any other step, so a repeated
        // call always hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the fragment from holding views from a layout that is no
        // longer in use.
        target.nestedScrollview = null;
        target.rv_mine_note = null;
        target.tvNoteNum = null;
        target.tv_all_note = null;
        target.tvExercisesNum = null;
        target.rvMineQuestion = null;
        target.tvQuestionNum = null;
        target.tv_question = null;
        target.tv_all_question = null;
        target.tv_pdf_page_num = null;
        target.ll_gallery = null;
        target.iv_current_show = null;
        target.iv_load = null;
        target.iv_ppt_left = null;
        target.iv_ppt_right = null;
        target.iv_image = null;

        // Each anonymous listener captures the fragment, so removing it before dropping the
        // reference stops the view from keeping the fragment reachable.
        viewAllNote.setOnClickListener(null);
        viewAllNote = null;
        viewAllQuestion.setOnClickListener(null);
        viewAllQuestion = null;
        viewPptLeft.setOnClickListener(null);
        viewPptLeft = null;
        viewPptRight.setOnClickListener(null);
        viewPptRight = null;
        viewDoExercises.setOnClickListener(null);
        viewDoExercises = null;
    }
}
