/*
 * Two-level tree adapter for the course collected-questions list. PlanListBean nodes are
 * expandable roots of type 1, and CourseListBean nodes are children of type 2. Each is bound by
 * the matching provider registered in the constructor.
 */
package com.zalnoza.component.function.question.adapter.collected;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.QuestionCollectedCourseResponseEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class QuestionCollectedCourseAdapter extends BaseNodeAdapter {

    /**
     * Must match the types returned by QuestionCollectedCourseRootNodeProvider and
     * QuestionCollectedCourseItemNodeProvider.
     */
    private static final int ITEM_TYPE_ROOT = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    public QuestionCollectedCourseAdapter() {
        addNodeProvider(new QuestionCollectedCourseRootNodeProvider());
        addNodeProvider(new QuestionCollectedCourseItemNodeProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof QuestionCollectedCourseResponseEntity.DataBean.PlanListBean) {
            return ITEM_TYPE_ROOT;
        } else if (node instanceof QuestionCollectedCourseResponseEntity.DataBean.CourseListBean) {
            return ITEM_TYPE_ITEM;
        }

        // Any other node class yields -1, which matches neither registered provider.
        return -1;

    }
}
