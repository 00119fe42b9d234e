/*
 * Builds the tree for collected items: each course node expands into resource nodes, each resource
 * expands into exercise leaves, and question papers are separate leaf items. The getChildNode
 * overrides also push state down: they copy courseId from parent to child and set the line flags
 * that decide which connector lines each row draws. A course must build its children before its
 * resources do, because each exercise copies its showLeftLine from the bottom-line flag that the
 * course pass sets on its resource.
 */
package com.zalnoza.component.entity.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class QuestionsCourseCollectedResponseEntity {

    public List<CourseListBean> exerciseList;
    public List<QuestionPaperBean> paperList;

    public static class CourseListBean extends BaseNode implements MultiItemEntity {

        public int courseId;
        public String courseName;
        public int courseAttributeType;


        public List<ResourceListBean> resourceList;

        /**
         * Walks the resources on every call. With three resources, index 0 gets showLeftTopLine
         * false, index 2 gets showLeftBottomLine false, and index 1 keeps both true; a single
         * resource gets both false. Returns a new list each time, which is empty when resourceList
         * is null.
         */
        @Override
        public List<BaseNode> getChildNode() {
            if (resourceList != null) {
                for (int i = 0; i < resourceList.size(); i++) {
                    ResourceListBean resourceListBean = resourceList.get(i);
                    if (i == 0) {
                        resourceListBean.showLeftTopLine = false;
                    }
                    if (i == resourceList.size() - 1) {
                        resourceListBean.showLeftBottomLine = false;
                    }
                    resourceListBean.courseId = courseId;
                }
            }

            List<BaseNode> children = new ArrayList<>();
            if (resourceList != null) {
                children.addAll(resourceList);
            }

            return children;
        }

        /**
         * Fixed view type for course rows; QuestionPaperBean returns 2, so the two kinds of row
         * can be told apart.
         */
        @Override
        public int getItemType() {
            return 4;
        }
    }

    public static class ResourceListBean extends BaseNode {

        public int courseId;
        public int resourceAttributeType;
        public int resourceId;
        public String resourceName;
        public int collectNum;
        public List<ExerciseListBean> exerciseList;
        public boolean showLeftTopLine=true;

        @Override
        public List<BaseNode> getChildNode() {
            List<BaseNode> children = new ArrayList<>();
            if (exerciseList != null) {
                for (int i = 0; i < exerciseList.size(); i++) {
                    ExerciseListBean exerciseListBean = exerciseList.get(i);
                    // Exercises take the parent's bottom-line flag, so every exercise under the
                    // last resource of a course gets showLeftLine false.
                    exerciseListBean.showLeftLine=showLeftBottomLine;
                    exerciseListBean.courseId = courseId;
                }
                children.addAll(exerciseList);
            }

            return children;
        }

        public boolean showLeftBottomLine=true;
    }

    public static class ExerciseListBean extends BaseNode {

        public int resourceAttributeType;
        public int resourceId;
        public int collectNum;
        public String groupName;
        public int courseId;
        public boolean showLeftLine;

        /**
         * Returns null, so exercises are leaves.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }

    }

    public static class QuestionPaperBean extends BaseNode implements MultiItemEntity {

        public int resourceAttributeType;
        public int questionPaperId;
        public int resourceId;
        public String paperName;
        public int collectNum;

        /**
         * Both flags default to true, and nothing in this class changes them.
         */
        public boolean showTopLine = true;
        public boolean showBottomLine = true;

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }

        @Override
        public int getItemType() {
            return 2;
        }
    }

}
