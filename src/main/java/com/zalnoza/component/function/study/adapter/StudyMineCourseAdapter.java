/*
 * Renders a multi-level course tree in one RecyclerView by turning each flattened node into a
 * numeric view type. The constructor registers one provider per level. The library then sends each
 * row to the provider whose item type equals the value getItemType returns, so these constants and
 * the providers' types must stay in step.
 */
package com.zalnoza.component.function.study.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.function.study.adapter.node.course.CourseClassNode;
import com.zalnoza.component.function.study.adapter.node.course.CourseClassNodeProvider;
import com.zalnoza.component.function.study.adapter.node.course.CourseNode;
import com.zalnoza.component.function.study.adapter.node.course.CourseNodeProvider;
import com.zalnoza.component.function.study.adapter.node.course.PlanExpendNode;
import com.zalnoza.component.function.study.adapter.node.course.PlanNodeProvider;
import com.zalnoza.component.function.study.adapter.node.course.RootNodeProvider;
import com.zalnoza.component.function.study.adapter.node.course.RootNotExpendNode;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class StudyMineCourseAdapter extends BaseNodeAdapter {
    public static final int TYPE_LEVEL_ROOT = 0;
    public static final int TYPE_LEVEL_PLAN_EXPEND = 1;
    public static final int TYPE_LEVEL_COURSE_CLASS = 2;
    public static final int TYPE_LEVEL_COURSE = 3;

    /**
     * Providers are registered in the same order as the level constants, starting with the root.
     */
    public StudyMineCourseAdapter() {
        addNodeProvider(new RootNodeProvider());
        addNodeProvider(new PlanNodeProvider());
        addNodeProvider(new CourseClassNodeProvider());
        addNodeProvider(new CourseNodeProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        // The type depends only on the node's class, read from the adapter's own data at this
        // position. A node of none of the four classes yields -1.
        final BaseNode node = getData().get(position);
        if (node instanceof RootNotExpendNode) {
            return TYPE_LEVEL_ROOT;
        } else if (node instanceof PlanExpendNode) {
            return TYPE_LEVEL_PLAN_EXPEND;
        } else if (node instanceof CourseClassNode) {
            return TYPE_LEVEL_COURSE_CLASS;
        } else if (node instanceof CourseNode) {
            return TYPE_LEVEL_COURSE;
        }
        return -1;
    }
}
