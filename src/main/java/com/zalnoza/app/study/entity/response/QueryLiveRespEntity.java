/*
 * Response listing the courses live right now as a plain data list with no total. Each entry
 * extends the live-advance course entry.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

/**
 * 首页正在直播的课程
 */
public class QueryLiveRespEntity {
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
     * 直播课，字段同 LiveAdvanceRespEntity.DataEntity，另加 powerType
     */
    public static class DataEntity extends LiveAdvanceRespEntity.DataEntity {
        /**
         * Only field added to the inherited live course fields. It is read through isPowerType.
         */
        private boolean powerType;

        public boolean isPowerType() {
            return powerType;
        }
    }
}
