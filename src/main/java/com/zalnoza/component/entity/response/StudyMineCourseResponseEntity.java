/*
 * Carries a status code, a message and one data object that splits the user's courses into three
 * lists: study plans, course classes and single courses. Each plan again holds its own class list
 * and course list. Those inner lists use MineCourseEntity like the top-level class and course
 * lists, so the same element type appears at both levels.
 */
package com.zalnoza.component.entity.response;

import com.zalnoza.component.entity.MineCourseEntity;
import java.util.List;

/**
 * 我的课程：学习计划、课程班、单独课程
 */
public class StudyMineCourseResponseEntity {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<PlanListEntity> planList;
        private List<MineCourseEntity> classList;
        private List<MineCourseEntity> courseList;

        public List<PlanListEntity> getPlanList() {
            return planList;
        }

        public List<MineCourseEntity> getClassList() {
            return classList;
        }

        public List<MineCourseEntity> getCourseList() {
            return courseList;
        }

        /**
         * A plan adds a plan name and a major name on top of its two course lists. Its classes and
         * courses are kept apart from the top-level lists.
         */
        public static class PlanListEntity {
            private String planName;
            private String majorName;
            private List<MineCourseEntity> planClassList;
            private List<MineCourseEntity> planCourseList;

            public String getPlanName() {
                return planName;
            }

            public String getMajorName() {
                return majorName;
            }

            public List<MineCourseEntity> getPlanClassList() {
                return planClassList;
            }

            public List<MineCourseEntity> getPlanCourseList() {
                return planCourseList;
            }
        }
    }
}
