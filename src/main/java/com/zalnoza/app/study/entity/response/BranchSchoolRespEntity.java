/*
 * Response wrapper for branch schools: a code and message sit over a data object whose list holds
 * one entry per school, with name, address, contact, phone and a distance text.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class BranchSchoolRespEntity {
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
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String schoolName;
            private String address;
            private String contact;
            private String phone;
            /**
             * Distance arrives as text, not a number, so it can be shown but not sorted or
             * compared numerically without parsing.
             */
            private String distanceText;

            public String getSchoolName() {
                return schoolName;
            }

            public String getAddress() {
                return address;
            }

            public String getContact() {
                return contact;
            }

            public String getPhone() {
                return phone;
            }

            public String getDistanceText() {
                return distanceText;
            }
        }
    }
}
