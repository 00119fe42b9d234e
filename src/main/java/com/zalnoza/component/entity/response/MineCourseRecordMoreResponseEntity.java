/*
 * Carries a status code, a message and a list of study-record days. Each day holds a date string
 * and the course records studied that day. Each record points to one resource object that gives
 * the title of the most recently studied resource. Values are read only through getters, three
 * nesting levels deep.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * 全部学习记录，按日期分组
 */
public class MineCourseRecordMoreResponseEntity {
    private int code;
    private String msg;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One date group. recordDate stays a plain String with no parsing here, and its records come
     * as a list in whatever order they were received.
     */
    public static class DataEntity {
        private String recordDate;
        private List<CourseRecordListEntity> courseRecordList;

        public String getRecordDate() {
            return recordDate;
        }

        public List<CourseRecordListEntity> getCourseRecordList() {
            return courseRecordList;
        }

        /**
         * One course studied on that day, carrying its id, attribute type, course and major names,
         * a poster key and the latest resource.
         */
        public static class CourseRecordListEntity {
            private int courseId;
            //1 视频 2 直播
            private int courseAttributeType;
            private String courseName;
            private String majorName;
            private String posterKey;
            //最近学习的资源
            private ResourceEntity resource;

            public int getCourseId() {
                return courseId;
            }

            public int getCourseAttributeType() {
                return courseAttributeType;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getMajorName() {
                return majorName;
            }

            public String getPosterKey() {
                return posterKey;
            }

            public ResourceEntity getResource() {
                return resource;
            }

            /**
             * Only the title of the latest resource is kept; no id or type travels with it.
             */
            public static class ResourceEntity {
                private String resourceTitle;

                public String getResourceTitle() {
                    return resourceTitle;
                }
            }
        }
    }
}
