/*
 * Tree adapter for the course collected-questions list. It registers one provider per row kind and
 * maps each node class to a view-type constant. The base adapter uses that constant to pick the
 * provider whose getItemViewType matches. The two section headers, CourseRootNode and
 * QuestionPaperRootNode, both map to TYPE_EXPAND. They share one provider, which tells them apart
 * by class when binding.
 */
package com.zalnoza.component.function.question.adapter.collected;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.component.entity.CourseQuestionCollectedRootNodeEntity;
import com.zalnoza.component.entity.response.QuestionsCourseCollectedResponseEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CourseQuestionCollectedRootAdapter extends BaseNodeAdapter {

    /**
     * These constants are the contract between getItemType and each provider's getItemViewType;
     * changing one requires changing the provider that returns it.
     */
    public static final int TYPE_EXPAND = 1;
    public static final int TYPE_COURSE_ITEM = 2;
    public static final int TYPE_COURSE_ITEM_RESOURCES = 3;

    public static final int TYPE_HOMEWORK_ITEM_EXERCISE = 4;
    public static final int TYPE_HOMEWORK_ITEM_PAPER = 5;
    public MyActivity activity;

    /**
     * data becomes the initial node list, and courseAttributeType is only forwarded to the
     * exercise provider.
     */
    public CourseQuestionCollectedRootAdapter(List<BaseNode> data, int courseAttributeType) {
        super(data);
        addNodeProvider(new CourseQuestionCollectedRootNodeProvider());
        addNodeProvider(new CourseQuestionCollectedCourseNodeProvider());
        addNodeProvider(new CourseQuestionCollectedResourceNodeProvider());
        addNodeProvider(new CourseQuestionCollectedExerciseProvider(courseAttributeType));
        addNodeProvider(new CourseQuestionCollectedExercesePaperProvider());

    }


    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        // Both header classes return the same type, so CourseQuestionCollectedRootNodeProvider
        // must handle both of them.
        if (node instanceof CourseQuestionCollectedRootNodeEntity.CourseRootNode) {
            return TYPE_EXPAND;
        } else if (node instanceof CourseQuestionCollectedRootNodeEntity.QuestionPaperRootNode) {
            return TYPE_EXPAND;
        } else if (node instanceof QuestionsCourseCollectedResponseEntity.QuestionPaperBean) {
            return TYPE_HOMEWORK_ITEM_PAPER;
        } else if (node instanceof QuestionsCourseCollectedResponseEntity.CourseListBean) {
            return TYPE_COURSE_ITEM;
        } else if (node instanceof QuestionsCourseCollectedResponseEntity.ResourceListBean) {
            return TYPE_COURSE_ITEM_RESOURCES;
        } else if (node instanceof QuestionsCourseCollectedResponseEntity.ExerciseListBean) {
            return TYPE_HOMEWORK_ITEM_EXERCISE;
        }
        // Nodes of any other class get -1, which matches no registered provider. Every node class
        // placed in the list must therefore appear in this chain.
        return -1;

    }
}
