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

    public static class DataEntity {
        private int liveCourseResourceId;
        private int courseId;
        private String liveTitle;
        private String lecturerName;
        private String lecturerHeadPic;
        private int saleType;
        private boolean buyFlag;
        private boolean powerType;

        public int getLiveCourseResourceId() {
            return liveCourseResourceId;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getLiveTitle() {
            return liveTitle;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public String getLecturerHeadPic() {
            return lecturerHeadPic;
        }

        public int getSaleType() {
            return saleType;
        }

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public boolean isPowerType() {
            return powerType;
        }
    }
}
