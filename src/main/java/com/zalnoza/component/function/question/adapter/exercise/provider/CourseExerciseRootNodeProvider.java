/*
 * Renders the two section headers of the course-exercise tree and toggles them on tap. convert
 * picks the title and the v_dev separator depending on whether the node is the course section or
 * the question section, then sets the arrow from the expanded flag. onClick toggles first and
 * reads the flag afterwards, so the arrow reflects the new state.
 */
package com.zalnoza.component.function.question.adapter.exercise.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.function.question.adapter.CourseExerciseAdapter;
import com.zalnoza.component.function.question.adapter.exercise.CourseExerciseNode;

import org.jetbrains.annotations.NotNull;

public class CourseExerciseRootNodeProvider extends BaseNodeProvider {

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        // Only the question section shows the v_dev separator; the course section hides it.
        if (data instanceof CourseExerciseNode.CourseRootNode) {
            helper.getView(R.id.v_dev).setVisibility(View.GONE);
            helper.setText(R.id.tv_course_name, "随堂练习题");
        } else if (data instanceof CourseExerciseNode.QuestionRootNode) {
            helper.getView(R.id.v_dev).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_course_name, "阶段测评");
        }

        // The cast relies on both section roots extending BaseExpandNode.
        if (((BaseExpandNode) data).isExpanded()) {
            helper.getView(R.id.iv_arrow).setRotation(0);
        } else {
            helper.getView(R.id.iv_arrow).setRotation(-90);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);
        // This reads isExpanded after expandOrCollapse has flipped it, so 0 here means the section
        // is now open. The arrow jumps without animation, unlike the library root rows.
        if (((BaseExpandNode) data).isExpanded()) {
            helper.getView(R.id.iv_arrow).setRotation(0);
        } else {
            helper.getView(R.id.iv_arrow).setRotation(-90);
        }
    }

    @Override
    public int getItemViewType() {
        // Must match the type the owning adapter assigns to section roots so that they are routed
        // here.
        return CourseExerciseAdapter.TYPE_EXPAND;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_answer_course_root_node_provider;
    }
}
