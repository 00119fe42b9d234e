/*
 * Response wrapper holding a list of major entries, each with a children list whose items carry
 * only a major id.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class MajorListRespEntity {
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

    public static class DataEntity {
        /**
         * To collect every major id, walk each data entry and then its children, checking each
         * list for null first.
         */
        private List<ChildrenEntity> children;

        public List<ChildrenEntity> getChildren() {
            return children;
        }

        public static class ChildrenEntity {
            private int majorId;

            public int getMajorId() {
                return majorId;
            }
        }
    }
}
