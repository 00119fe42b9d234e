/*
 * Binds a course row in the course-exercise tree, showing only the item's name. It has no click
 * handling, and TYPE_COURSE_ITEM is the type the adapter uses to route rows here.
 */
package com.zalnoza.component.function.question.adapter.exercise.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.function.question.adapter.CourseExerciseAdapter;

import org.jetbrains.annotations.NotNull;

public class CourseNameProvider extends BaseNodeProvider {
    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        // The cast assumes only ItemBean nodes carry this view type.
        CourseExerciseAdapter.ItemBean item = (CourseExerciseAdapter.ItemBean) data;
        helper.setText(R.id.tv_title, item.getName());
    }

    @Override
    public int getItemViewType() {
        return CourseExerciseAdapter.TYPE_COURSE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_answer_course;
    }


}
