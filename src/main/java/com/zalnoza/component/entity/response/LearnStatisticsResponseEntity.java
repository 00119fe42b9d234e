/*
 * Wraps a code, a message and three learning totals in the usual envelope.
 */
package com.zalnoza.component.entity.response;

/**
 * 学习统计
 */
public class LearnStatisticsResponseEntity {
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
        //今日学习（分钟）
        private Integer todayLearnDuration;
        //连续学习天数
        private Integer keepLearnDay;
        //累计学习（小时）
        private Integer totalLearnDuration;

        public Integer getTodayLearnDuration() {
            return todayLearnDuration;
        }

        public Integer getKeepLearnDay() {
            return keepLearnDay;
        }

        public Integer getTotalLearnDuration() {
            return totalLearnDuration;
        }
    }
}
