/*
 * Shows the answer screen's tree of course and question-paper nodes, choosing each row's type from
 * both the node's class and the fragment mode given at construction. The same bean class can map
 * to different types depending on the mode. In ALL or ALL_FULL_SCREEN, paper and exercise rows use
 * the general types; in any other mode they use the homework types. Five providers are registered,
 * and the full-screen flag goes only to the exercise-paper provider.
 */
package com.zalnoza.component.function.study.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;
import com.zalnoza.component.function.study.adapter.node.answer.AnswerRootNode;
import com.zalnoza.component.function.study.adapter.node.answer.provider.AnswerCourseExercisePaperProvider;
import com.zalnoza.component.function.study.adapter.node.answer.provider.AnswerCourseResourcesProvider;
import com.zalnoza.component.function.study.adapter.node.answer.provider.AnswerCourseRootProvider;
import com.zalnoza.component.function.study.adapter.node.answer.provider.AnswerQuestionPaperProvider;
import com.zalnoza.component.function.study.adapter.node.answer.provider.AnswerRootNodeProvider;
import com.zalnoza.component.function.study.fragment.CourseAnswerFragment;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class VideoAnswerRootAdapter extends BaseNodeAdapter {

    public static final int TYPE_EXPAND = 1;
    public static final int TYPE_QUESTION_PAPER_ITEM = 2;
    public static final int TYPE_COURSE_ITEM = 3;
    public static final int TYPE_COURSE_ITEM_EXERCISE = 5;
    public static final int TYPE_COURSE_ITEM_RESOURCES = 4;
    public static final int TYPE_HOMEWORK_ITEM_EXERCISE = 6;
    public static final int TYPE_HOMEWORK_PAPER_ITEM = 7;

    /**
     * Set once in the constructor and read by getItemType for every row, so an adapter's mode
     * stays fixed for its lifetime.
     */
    private final CourseAnswerFragment.FragmentType type;
    public MyActivity activity;

    public VideoAnswerRootAdapter(List<BaseNode> list, CourseAnswerFragment.FragmentType type, int courseId) {
        // The given list becomes the adapter's initial data.
        super(list);
        this.type = type;
        addNodeProvider(new AnswerRootNodeProvider());
        addNodeProvider(new AnswerCourseRootProvider());
        addNodeProvider(new AnswerCourseResourcesProvider());
        addNodeProvider(new AnswerQuestionPaperProvider());
        // Only this provider receives a mode flag, and it is true only in ALL_FULL_SCREEN.
        addNodeProvider(new AnswerCourseExercisePaperProvider(
                type == CourseAnswerFragment.FragmentType.ALL_FULL_SCREEN
        ));
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        final BaseNode baseNode = data.get(position);
        // Both expandable roots share TYPE_EXPAND, so course headers and question-paper headers
        // come from one type.
        if (baseNode instanceof AnswerRootNode.CourseRootNode) {
            return TYPE_EXPAND;
        } else if (baseNode instanceof AnswerRootNode.QuestionPaperRootNode) {
            return TYPE_EXPAND;
        } else if (baseNode instanceof CourseQuestionResponseEntity.QuestionPaperBean) {
            // For example, a QuestionPaperBean in FAVORITE mode takes the else branch and gets
            // TYPE_HOMEWORK_PAPER_ITEM (7).
            if (type == CourseAnswerFragment.FragmentType.ALL || type == CourseAnswerFragment.FragmentType.ALL_FULL_SCREEN) {
                return TYPE_QUESTION_PAPER_ITEM;
            } else {
                return TYPE_HOMEWORK_PAPER_ITEM;
            }

        } else if (baseNode instanceof CourseQuestionResponseEntity.CourseListBean) {
            return TYPE_COURSE_ITEM;
        } else if (baseNode instanceof CourseQuestionResponseEntity.ResourceListBean) {
            return TYPE_COURSE_ITEM_RESOURCES;
        } else if (baseNode instanceof CourseQuestionResponseEntity.ExerciseListBean) {
            // The exercise branch splits the same way as the paper branch: the two ALL modes give
            // 5, and any other mode gives 6.
            if (type == CourseAnswerFragment.FragmentType.ALL || type == CourseAnswerFragment.FragmentType.ALL_FULL_SCREEN) {
                return TYPE_COURSE_ITEM_EXERCISE;
            } else {
                return TYPE_HOMEWORK_ITEM_EXERCISE;
            }

        }
        // Nodes of any other class get -1.
        return -1;

    }
}
