/*
 * Turns a collected-questions response into a two-branch node tree for the BaseNode tree adapter:
 * a course branch and a question-paper branch. The constructor filters the data and builds both
 * roots. The getters then clear and refill the one shared list field, which getChildNode also
 * returns, so calling them changes the children the adapter sees. A branch is left out whenever it
 * would be empty.
 */
package com.zalnoza.component.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.QuestionsCourseCollectedResponseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程与试卷的节点
 */
public class CourseQuestionCollectedRootNodeEntity extends BaseNode {
    private CourseRootNode courseRootNode;
    private QuestionPaperRootNode questionPaperRootNode;
    /**
     * Shared child list, filled course-first; every getter below refills this same instance rather
     * than returning a new list.
     */
    List<BaseNode> list = new ArrayList<>();

    /**
     * Course beans come from entity.exerciseList; a null list yields no course branch, and a
     * course is kept only when its rebuilt resource list is not empty.
     */
    public CourseQuestionCollectedRootNodeEntity(QuestionsCourseCollectedResponseEntity entity) {
        List<QuestionsCourseCollectedResponseEntity.CourseListBean> courseList = new ArrayList<>();
        if(entity.exerciseList!=null){
            for (QuestionsCourseCollectedResponseEntity.CourseListBean bean : entity.exerciseList) {

                List<QuestionsCourseCollectedResponseEntity.ResourceListBean> resourceList = new ArrayList<>();

                for (QuestionsCourseCollectedResponseEntity.ResourceListBean resourcesBean : bean.resourceList) {

                    List<QuestionsCourseCollectedResponseEntity.ExerciseListBean> exerciseListBeans = new ArrayList<>();
                    // Each resource gets exactly one new exercise entry with a fixed group name,
                    // the resource's id and collect count, and the parent course's id and
                    // attribute type; the resource's previous exercise list is replaced.
                    QuestionsCourseCollectedResponseEntity.ExerciseListBean exerciseBean = new QuestionsCourseCollectedResponseEntity.ExerciseListBean();
                    exerciseBean.groupName = "随堂练习题";
                    exerciseBean.resourceId = resourcesBean.resourceId;
                    exerciseBean.courseId = bean.courseId;
                    exerciseBean.resourceAttributeType = bean.courseAttributeType;

                    exerciseBean.collectNum = resourcesBean.collectNum;
                    exerciseListBeans.add(exerciseBean);

                    resourcesBean.exerciseList = exerciseListBeans;

                    if(exerciseListBeans.size()!=0){
                        resourceList.add(resourcesBean);
                    }
                }

                if(resourceList.size()!=0){
                    bean.resourceList = resourceList;
                    courseList.add(bean);
                }
            }
        }

        if (courseList.size() > 0) {
            courseRootNode = new CourseRootNode(courseList);
            list.add(courseRootNode);
        }

        // Papers keep response order and any with collectNum 0 are dropped; for collect counts 2,
        // 0, 5 the branch holds the first and third papers.
        ArrayList<QuestionsCourseCollectedResponseEntity.QuestionPaperBean> questionPaperList = new ArrayList<>();

        if(entity.paperList!=null){
            for (QuestionsCourseCollectedResponseEntity.QuestionPaperBean paperBean : entity.paperList) {
                if(paperBean.collectNum!=0){
                    questionPaperList.add(paperBean);
                }
            }
        }

        if(questionPaperList.size()!=0){
            questionPaperRootNode = new QuestionPaperRootNode(questionPaperList);
            list.add(questionPaperRootNode);
        }
    }

    @Override
    public List<BaseNode> getChildNode() {
        return list;
    }


    /**
     * Shows the course branch alone and expanded by reducing the shared list to that root; returns
     * null, leaving the list untouched, when no course branch exists.
     */
    public List<BaseNode> getCourseNode() {
        if (courseRootNode != null && courseRootNode.courseList.size() != 0) {
            list.clear();
            courseRootNode.setExpanded(true);
            list.add(courseRootNode);
            return list;
        }
        return null;
    }

    /**
     * Same as getCourseNode for the paper branch; afterwards getChildNode returns one root until
     * getAllNode restores both.
     */
    public List<BaseNode> getQuestionNode() {
        if (questionPaperRootNode != null && questionPaperRootNode.questionPaperList.size() != 0) {
            list.clear();
            questionPaperRootNode.setExpanded(true);
            list.add(questionPaperRootNode);
            return list;
        }
        return null;
    }

    /**
     * Restores both roots, course first, without resetting the expanded flag either getter may
     * have set.
     */
    public List<BaseNode> getAllNode(){
        list.clear();
        if (courseRootNode != null && courseRootNode.courseList.size() != 0) {
            list.add(courseRootNode);
        }
        if (questionPaperRootNode != null && questionPaperRootNode.questionPaperList.size() != 0) {
            list.add(questionPaperRootNode);
        }
        return list;
    }


    /**
     * 课程
     */
    public static class CourseRootNode extends BaseExpandNode {
        public List<BaseNode> courseList;

        /**
         * Copies the beans into its own list; this compiles only because CourseListBean is a
         * BaseNode, so each course becomes a child node.
         */
        public CourseRootNode(List<QuestionsCourseCollectedResponseEntity.CourseListBean> courseList) {
            this.courseList = new ArrayList<>();
            this.courseList.addAll(courseList);
        }

        @Override
        public List<BaseNode> getChildNode() {
            return courseList;
        }
    }


    /**
     * 试卷
     */
    public static class QuestionPaperRootNode extends BaseExpandNode {

        public List<BaseNode> questionPaperList = new ArrayList<>();

        /**
         * Sets border flags on the passed beans themselves: for three papers, index 0 hides its
         * top line, index 2 its bottom line and index 1 keeps both; a single paper hides both. A
         * null list leaves the branch empty.
         */
        public QuestionPaperRootNode(List<QuestionsCourseCollectedResponseEntity.QuestionPaperBean> questionPaperList) {
            if (questionPaperList != null) {
                for (int i = 0;i<questionPaperList.size();i++){
                    QuestionsCourseCollectedResponseEntity.QuestionPaperBean paperBean = questionPaperList.get(i);
                    if (i == 0) {
                        paperBean.showTopLine = false;
                    }
                    if(i == questionPaperList.size()-1){
                        paperBean.showBottomLine = false;
                    }
                }
                this.questionPaperList.addAll(questionPaperList);
            }
        }

        @Override
        public List<BaseNode> getChildNode() {
            return questionPaperList;
        }
    }

}
