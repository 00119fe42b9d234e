/*
 * Models a question-list response as an envelope of code and message. Its data holds two lists:
 * the questions on the current resource, and a paged list with page number and total.
 */
package com.zalnoza.component.entity.response;

import com.zalnoza.component.entity.CourseQuestionEntity;
import java.util.List;

public class CourseQuestionListResponseEntity {
    private int code;
    private String msg;
    /**
     * data and its nested fields stay null unless filled in, so check each level before use.
     */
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
        //本节资源下的提问
        private List<CourseQuestionEntity> resourceQuestionList;
        /**
         * Separate from resourceQuestionList: this paged list has its own pageNum and total, and
         * nothing here merges the two lists.
         */
        private PageResultListEntity pageResultList;

        public List<CourseQuestionEntity> getResourceQuestionList() {
            return resourceQuestionList;
        }

        public PageResultListEntity getPageResultList() {
            return pageResultList;
        }

        public static class PageResultListEntity {
            private List<CourseQuestionEntity> list;
            private int pageNum;
            private int total;

            public List<CourseQuestionEntity> getList() {
                return list;
            }

            public int getPageNum() {
                return pageNum;
            }

            public int getTotal() {
                return total;
            }
        }
    }
}
