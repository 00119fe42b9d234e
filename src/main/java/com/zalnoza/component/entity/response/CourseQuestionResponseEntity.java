/*
 * Models a tree of courses, their resources and exercises for the chad BaseNode adapter classes,
 * plus a flat list of question papers. Each node's getChildNode builds its children on demand and
 * pushes the parent's ids and line-visibility flags down into them. The flags a row shows
 * therefore depend on getChildNode having run on its parent first. Leaf nodes return null
 * children, and the two MultiItemEntity types report fixed item types.
 */
package com.zalnoza.component.entity.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class CourseQuestionResponseEntity {


    public List<CourseListBean> courseList;
    public List<QuestionPaperBean> questionPaperList;

    /**
     * A leaf exercise node; its ids and showLeftLine are overwritten by the owning resource each
     * time that resource's getChildNode runs, replacing values from the response.
     */
    public static class ExerciseListBean extends BaseNode {
        public boolean completedFlag;
        public int questionNum;
        public int resourceAttributeType;
        public int resourceId;
        public int userPosition;
        public int wrongQuestionNum;
        public int courseId;
        /**
         * Declared as Object, so it can hold any type the filler supplies; callers must check its
         * type before use.
         */
        public Object groupId;
        public String groupName;

        public boolean showLeftLine;

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }

    public static class ResourceListBean extends BaseNode {

        public List<ExerciseListBean> exerciseList;
        public QuestionPaperBean questionPaper;
        public int resourceAttributeType;
        public int sort;
        public int resourceId;
        public int courseId;
        public String resourceTitle;
        /**
         * Both lines default to true, so only the first and last resources, cleared in
         * CourseListBean.getChildNode, hide a connector.
         */
        public boolean showLeftTopLine = true;
        public boolean showLeftBottomLine = true;

        @Override
        public List<BaseNode> getChildNode() {
            List<BaseNode> childNodeList = new ArrayList<>();
            // Requires a non-null exerciseList; each exercise inherits this resource's bottom-line
            // flag and ids before the same objects are returned as children.
            for (ExerciseListBean bean : exerciseList) {
                bean.showLeftLine = showLeftBottomLine;
                bean.courseId = courseId;
                bean.resourceId = resourceId;
                bean.resourceAttributeType = resourceAttributeType;
            }
            childNodeList.addAll(exerciseList);
            return childNodeList;
        }
    }

    public static class QuestionPaperBean extends BaseNode implements MultiItemEntity {

        public boolean completedFlag;
        public boolean lastFlag;
        public int questionNum;
        public int questionPaperId;
        public String questionPaperName;
        public int resourceAttributeType;
        public int resourceId;
        public int userPosition;
        public int wrongQuestionNum;
        public boolean showTopLine = true;
        public boolean showBottomLine = true;

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }

        @Override
        public int getItemType() {
            // A fixed type 2 lets a multi-type adapter pick a distinct layout for paper rows;
            // course rows return 4.
            return 2;
        }
    }

    public static class CourseListBean extends BaseNode implements MultiItemEntity {

        public int courseId;
        public String courseName;
        public List<ResourceListBean> resourceList;

        @Override
        public List<BaseNode> getChildNode() {

            if (null != resourceList) {
                for (int i = 0; i < resourceList.size(); i++) {
                    ResourceListBean bean = resourceList.get(i);
                    // With three resources, index 0 loses its top line and index 2 its bottom
                    // line; with one resource both are cleared on the same bean.
                    if (i == 0) {
                        bean.showLeftTopLine = false;
                    }
                    if (i == resourceList.size() - 1) {
                        bean.showLeftBottomLine = false;
                    }
                    bean.courseId = courseId;
                }
            }

            List<BaseNode> childNodeList = new ArrayList<>();
            if (null != resourceList) {
                childNodeList.addAll(resourceList);
            }
            return childNodeList;
        }

        @Override
        public int getItemType() {
            return 4;
        }
    }
}
