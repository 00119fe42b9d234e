/*
 * Wraps one CourseExerciseBean as a tree node with up to two expandable sections, course exercises
 * and question papers, each a root node whose children are the bean's items. Callers choose which
 * sections to expose through getCourseNode, getQuestionNode or getAllNode. Each of these rebuilds
 * the single shared list that getChildNode also returns, so the most recent call decides this
 * node's children. Missing or empty sections are left out.
 */
package com.zalnoza.component.function.question.adapter.exercise;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.function.question.adapter.CourseExerciseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseExerciseNode extends BaseNode {



    private CourseRootNode courseRootNode;
    private QuestionRootNode questionRootNode;
    /**
     * Shared child list reused by every getter. The lists they return are this same object, so a
     * later getter call changes a list a caller may still hold.
     */
    List<BaseNode> list = new ArrayList<>();

    public CourseExerciseNode(CourseExerciseAdapter.CourseExerciseBean item) {
        configData(item);
    }

    /**
     * Only non-null lists replace a section, so calling again with a bean that lacks a list keeps
     * the section built earlier.
     */
    public void configData(CourseExerciseAdapter.CourseExerciseBean item) {
        if (item.getCourseList() != null) {
            courseRootNode = new CourseRootNode(item.getCourseList());
        }

        if (item.getQuestionList() != null) {
            questionRootNode = new QuestionRootNode(item.getQuestionList());
        }
    }

    /**
     * Returns null instead of an empty list when there are no courses. Otherwise it returns a
     * one-element list holding the course root, forced to expanded.
     */
    public List<BaseNode> getCourseNode() {
        if (courseRootNode == null || courseRootNode.courseList.size() == 0) {
            return null;
        } else {
            list.clear();
            courseRootNode.setExpanded(true);
            list.add(courseRootNode);
            return list;
        }
    }

    /**
     * Same contract as getCourseNode, but for the question-paper section. Afterwards the shared
     * list holds only that root.
     */
    public List<BaseNode> getQuestionNode() {
        if (questionRootNode == null || questionRootNode.questionPaperList.size() == 0) {
            return null;
        } else {
            list.clear();
            questionRootNode.setExpanded(true);
            list.add(questionRootNode);
            return list;
        }
    }

    /**
     * Never returns null. With both sections present the order is course root, then question root,
     * and each keeps its current expanded state.
     */
    public List<BaseNode> getAllNode() {
        list.clear();
        if (courseRootNode != null && courseRootNode.courseList.size() != 0)
            list.add(courseRootNode);
        if (questionRootNode != null && questionRootNode.questionPaperList.size() != 0)
            list.add(questionRootNode);
        return list;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return list;
    }

    /**
     * Section root whose children are the question-paper items. The item references are added to a
     * fresh list, and a null input gives an empty section.
     */
    public static class QuestionRootNode extends BaseExpandNode {
        public List<BaseNode> questionPaperList = new ArrayList<>();

        public QuestionRootNode(List<CourseExerciseAdapter.ItemBean> item) {
            if (item != null) {
                questionPaperList.addAll(item);
            }
        }

        @Nullable
        @Override
        public List<BaseNode> getChildNode() {
            return questionPaperList;
        }
    }

    /**
     * Same shape as QuestionRootNode, holding the course-exercise items.
     */
    public static class CourseRootNode extends BaseExpandNode {

        public List<BaseNode> courseList = new ArrayList<>();

        public CourseRootNode(List<CourseExerciseAdapter.ItemBean> item) {
            if (item != null) {
                courseList.addAll(item);
            }
        }

        @Nullable
        @Override
        public List<BaseNode> getChildNode() {
            return courseList;
        }
    }

}
