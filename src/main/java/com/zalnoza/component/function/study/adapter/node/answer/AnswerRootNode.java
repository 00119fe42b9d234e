/*
 * Builds the top-level node tree for the answer screen from one response entity, grouping courses
 * and question papers under two expandable roots. The constructor chooses by fragment mode. The
 * ALL modes keep every entry, while FAVORITE and ERR keep only entries with wrong questions and
 * drop resources and courses left empty. getCourseNode, getQuestionNode and getAllNode each clear
 * and refill one shared list, so a list returned earlier changes on the next call.
 */
package com.zalnoza.component.function.study.adapter.node.answer;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;
import com.zalnoza.component.function.study.fragment.CourseAnswerFragment;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class AnswerRootNode extends BaseNode {
    /**
     * One mutable list backs getChildNode and every getter below. Callers receive this same
     * instance.
     */
    List<BaseNode> list = new ArrayList<>();
    private final CourseRootNode courseRootNode;
    private final QuestionPaperRootNode questionPaperRootNode;

    public static class QuestionPaperRootNode extends BaseExpandNode {
        public List<BaseNode> questionPaperList = new ArrayList<>();

        /**
         * Sets the line flags on the beans in place: the first bean loses its top line and the
         * last loses its bottom line. With a single paper, index 0 is both, so both lines are
         * turned off. A null list leaves the children empty.
         */
        public QuestionPaperRootNode(List<CourseQuestionResponseEntity.QuestionPaperBean> questionPaperList) {
            if (questionPaperList != null) {
                for (int i = 0; i < questionPaperList.size(); i++) {
                    CourseQuestionResponseEntity.QuestionPaperBean questionPaperBean = questionPaperList.get(i);
                    if (i == 0) questionPaperBean.showTopLine = false;
                    if (i == questionPaperList.size() - 1)
                        questionPaperBean.showBottomLine = false;
                }
                this.questionPaperList.addAll(questionPaperList);
            }
        }

        @Nullable
        @Override
        public List<BaseNode> getChildNode() {
            return questionPaperList;
        }
    }

    public static class CourseRootNode extends BaseExpandNode {
        public List<BaseNode> courseList;

        public CourseRootNode(List<CourseQuestionResponseEntity.CourseListBean> courseList) {
            // The courses are copied into a new list, so the children do not share the caller's
            // list object.
            this.courseList = new ArrayList<>();
            this.courseList.addAll(courseList);
        }

        @Nullable
        @Override
        public List<BaseNode> getChildNode() {
            return courseList;
        }
    }


    public AnswerRootNode(CourseQuestionResponseEntity data, CourseAnswerFragment.FragmentType type) {
        switch (type) {
            case ALL:
            case ALL_FULL_SCREEN:
                courseRootNode = new CourseRootNode(data.courseList);
                // Each root joins the initial list only when it has children, so a response with
                // no courses and no papers gives an empty list.
                if (courseRootNode.courseList.size() != 0) {
                    list.add(courseRootNode);
                }
                questionPaperRootNode = new QuestionPaperRootNode(data.questionPaperList);
                if (questionPaperRootNode.questionPaperList.size() != 0) {
                    list.add(questionPaperRootNode);
                }
                break;

            case FAVORITE:
            case ERR:
                List<CourseQuestionResponseEntity.CourseListBean> courseList = new ArrayList<>();
                // Filtering works from the bottom up. An exercise stays only if wrongQuestionNum
                // is non-zero, a resource only if it keeps an exercise, and a course only if it
                // keeps a resource. For example, in a course with two resources where only one has
                // a wrong exercise, the course stays with that single resource.
                for (CourseQuestionResponseEntity.CourseListBean course : data.courseList) {
                    List<CourseQuestionResponseEntity.ResourceListBean> resourceList = new ArrayList<>();
                    for (CourseQuestionResponseEntity.ResourceListBean resource : course.resourceList) {
                        List<CourseQuestionResponseEntity.ExerciseListBean> exerciseList = new ArrayList<>();
                        for (CourseQuestionResponseEntity.ExerciseListBean exercise : resource.exerciseList) {
                            if (exercise.wrongQuestionNum != 0) {
                                exerciseList.add(exercise);
                            }
                        }
                        // The filtered list is written back onto the response bean even when
                        // empty, so the entity passed in is modified.
                        resource.exerciseList = exerciseList;
                        if (exerciseList.size() != 0) {
                            resourceList.add(resource);
                        }
                    }
                    if (resourceList.size() != 0) {
                        course.resourceList = resourceList;
                        courseList.add(course);
                    }
                }
                // In these modes the course root is built but not added to the initial list. Only
                // the question-paper root is added, and getCourseNode or getAllNode can add the
                // course root later.
                courseRootNode = new CourseRootNode(courseList);

                ArrayList<CourseQuestionResponseEntity.QuestionPaperBean> questionPapers = new ArrayList<>();
                for (CourseQuestionResponseEntity.QuestionPaperBean paper : data.questionPaperList) {
                    if (paper.wrongQuestionNum != 0) {
                        questionPapers.add(paper);
                    }
                }
                questionPaperRootNode = new QuestionPaperRootNode(questionPapers);
                if (questionPaperRootNode.questionPaperList.size() != 0) {
                    list.add(questionPaperRootNode);
                }
                break;
            default:
                // Any other mode leaves both roots null and the list empty.
                courseRootNode = null;
                questionPaperRootNode = null;
        }
    }

    /**
     * Returns the shared list holding only the expanded course root, or null when there are no
     * courses. In the null case the list keeps its earlier contents.
     */
    public List<BaseNode> getCourseNode() {
        if (courseRootNode.courseList.size() == 0) {
            return null;
        }
        // Clearing first means the list ends up holding exactly one root.
        list.clear();
        courseRootNode.setExpanded(true);
        list.add(courseRootNode);
        return list;
    }

    /**
     * Works like getCourseNode, but for the question-paper root.
     */
    public List<BaseNode> getQuestionNode() {
        if (questionPaperRootNode.questionPaperList.size() == 0) {
            return null;
        }
        list.clear();
        questionPaperRootNode.setExpanded(true);
        list.add(questionPaperRootNode);
        return list;
    }

    /**
     * Rebuilds the list from whichever roots have children, course root first. Any expanded state
     * set by earlier getters stays on the roots.
     */
    public List<BaseNode> getAllNode() {
        list.clear();
        if (courseRootNode.courseList.size() != 0) {
            list.add(courseRootNode);
        }
        if (questionPaperRootNode.questionPaperList.size() != 0) {
            list.add(questionPaperRootNode);
        }
        return list;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return list;
    }
}
