/*
 * Shows an expandable list of PlanListBean header rows with CourseListBean rows beneath them,
 * drawn by the course root and item providers. getItemType chooses the kind from the node's class,
 * and the provider with the matching getItemViewType draws it. Unlike the other two adapters, this
 * one takes no listener.
 */
package com.zalnoza.component.function.question.adapter.node;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.WrongQuestionCourseResponseEntity;

import java.util.List;

/**
 * 课后练习
 */
public class WrongQuestionCourseAdapter extends BaseNodeAdapter {


    /**
     * These must equal the getItemViewType values of the course root and item providers.
     */
    private static final int ITEM_TYPE_ROOT = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    public WrongQuestionCourseAdapter() {
        addNodeProvider(new WrongQuestionCourseRootNodeProvider());
        addNodeProvider(new WrongQuestionCourseItemNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode item = data.get(position);
        if (item instanceof WrongQuestionCourseResponseEntity.DataBean.PlanListBean) {
            return ITEM_TYPE_ROOT;
        } else if (item instanceof WrongQuestionCourseResponseEntity.DataBean.CourseListBean) {
            return ITEM_TYPE_ITEM;
        }
        // Other node classes get -1, which matches no provider.
        return -1;
    }
}
