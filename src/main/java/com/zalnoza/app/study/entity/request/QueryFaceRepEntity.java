/*
 * Holds a major ID and an offline type, whose known values are named by the OffLineType constants.
 */
package com.zalnoza.app.study.entity.request;

public class QueryFaceRepEntity {
    // 1.高端面授 2.两课型面授
    //专业id
    private int majorId;
    //面授类型
    private int offlineType;

    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public int getOfflineType() {
        return offlineType;
    }

    public void setOfflineType(int offlineType) {
        this.offlineType = offlineType;
    }

    /**
     * This is a non-static inner class, but its constants are still reachable as
     * QueryFaceRepEntity.OffLineType.HIGH_END without an instance.
     */
    public class OffLineType {
        public static final int HIGH_END = 1;
        public static final int TWO_LECTURER = 2;
    }

}
