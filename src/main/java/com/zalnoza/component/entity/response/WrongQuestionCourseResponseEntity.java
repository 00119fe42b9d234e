/*
 * Holds the wrong-question course response. A single data object, not a list, groups study plans,
 * courses and classes. Plans are expandable tree nodes, while courses and classes share one leaf
 * type, CourseListBean.
 */
package com.zalnoza.component.entity.response;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class WrongQuestionCourseResponseEntity {

    public String msg;
    public int code;
    public boolean success;
    public DataBean data;

    public static class DataBean {
        public List<PlanListBean> planList;
        public List<CourseListBean> courseList;
        public List<CourseListBean> classList;

        public static class PlanListBean extends BaseExpandNode {

            public int coursePlanId;
            public int majorId;
            public String createTime;
            public String planName;
            public String majorName;
            public List<BaseNode> childNodeList;
            public List<CourseListBean> planCourseList;
            public List<CourseListBean> planClassList;

            /**
             * Expansion shows childNodeList only; planCourseList and planClassList aren't
             * returned, so their items appear as children only once placed in childNodeList.
             */
            @Override
            public List<BaseNode> getChildNode() {
                return childNodeList;
            }
        }

        public static class CourseListBean extends BaseNode {

            public int courseId;
            public int lessonNum;
            public String courseName;
            public String coverKey;
            public String lecturerName;
            public String createTime;
            public int courseAttributeType;
            public int outlineYear;
            public String lecturerDefaultPhoto;
            public boolean lastFlag;
            public int learnProgress;

            /**
             * Returns null, so a course or class node has nothing to expand.
             */
            @Override
            public List<BaseNode> getChildNode() {
                return null;
            }
        }
    }
}
