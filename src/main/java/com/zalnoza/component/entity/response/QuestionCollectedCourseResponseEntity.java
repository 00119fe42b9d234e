/*
 * JSON response whose data splits collected items into course, class and plan lists, all built as
 * node-tree entries. Courses and classes share CourseListBean as leaves. Each plan is an
 * expandable node that also carries its own class and course lists.
 */
package com.zalnoza.component.entity.response;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class QuestionCollectedCourseResponseEntity {

    public boolean success;
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<CourseListBean> courseList;
        public List<CourseListBean> classList;
        public List<PlanListBean> planList;

        public static class CourseListBean extends BaseNode {
            public boolean lastFlag;
            public int courseId;
            public String courseName;
            public String createTime;
            public int outlineYear;
            public int lessonNum;
            public String coverKey;
            public String lecturerName;
            public String lecturerDefaultPhoto;
            public int learnProgress;
            public int courseAttributeType;

            @Override
            public List<BaseNode> getChildNode() {
                return null;
            }
        }

        public static class PlanListBean extends BaseExpandNode {

            public int coursePlanId;
            public String planName;
            public String createTime;
            public int majorId;
            public String majorName;
            public boolean isEnd;

            public List<BaseNode> childNodeList;


            public List<CourseListBean> planClassList;
            public List<CourseListBean> planCourseList;

            /**
             * Expansion shows childNodeList only; planClassList and planCourseList are separate
             * fields, and this method does not read them.
             */
            @Override
            public List<BaseNode> getChildNode() {
                return childNodeList;
            }
        }
    }
}
