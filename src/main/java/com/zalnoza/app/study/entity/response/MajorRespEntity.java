/*
 * Response wrapper for a two-level major tree: each data entry has its own id and name plus a flat
 * majorList and a majorGroupList, and each group again holds a majorList. Both levels reuse
 * MajorListEntity, so a leaf major looks the same whether it sits directly under an entry or under
 * a group.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class MajorRespEntity {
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
        private int majorId;
        private String majorName;
        /**
         * Both list fields are null unless filled, so code that walks the tree checks each before
         * iterating.
         */
        private List<MajorListEntity> majorList;
        private List<MajorGroupListEntity> majorGroupList;

        public int getMajorId() {
            return majorId;
        }

        public String getMajorName() {
            return majorName;
        }

        public List<MajorListEntity> getMajorList() {
            return majorList;
        }

        public List<MajorGroupListEntity> getMajorGroupList() {
            return majorGroupList;
        }

        public static class MajorGroupListEntity {
            private int groupId;
            private String groupName;
            /**
             * A group carries its own majorId beside groupId, separate from the majorId of each
             * major it lists.
             */
            private int majorId;
            private List<MajorListEntity> majorList;

            public int getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public int getMajorId() {
                return majorId;
            }

            public List<MajorListEntity> getMajorList() {
                return majorList;
            }
        }

        public static class MajorListEntity {
            private int majorId;
            private String majorName;

            public int getMajorId() {
                return majorId;
            }

            public String getMajorName() {
                return majorName;
            }
        }
    }
}
