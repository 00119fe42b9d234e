package com.zalnoza.app.study.entity.response;

import java.math.BigDecimal;
import java.util.List;

public class SpecialCourseRespEntity {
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
        private int courseId;
        //1 视频 2 直播
        private int courseAttributeType;
        private int courseType;
        private String courseName;
        private String courseIntro;
        private String lecturerName;
        private String lecturerPicKey;
        private int resourceNum;
        private int boughtNum;
        private String beginTime;
        private int outlineYear;
        //1 免费 2 付费 3 免费领取
        private int saleType;
        private BigDecimal coursePrice;
        private boolean buyFlag;
        private boolean displaySignUpFlag;
        private boolean recommendFlag;

        public int getCourseId() {
            return courseId;
        }

        public int getCourseAttributeType() {
            return courseAttributeType;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseIntro() {
            return courseIntro;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public String getLecturerPicKey() {
            return lecturerPicKey;
        }

        public int getResourceNum() {
            return resourceNum;
        }

        public int getBoughtNum() {
            return boughtNum;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public int getOutlineYear() {
            return outlineYear;
        }

        public int getSaleType() {
            return saleType;
        }

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public boolean isDisplaySignUpFlag() {
            return displaySignUpFlag;
        }

        public boolean isRecommendFlag() {
            return recommendFlag;
        }

        /**
         * 价格为空时为 0
         */
        public BigDecimal getCoursePrice1() {
            return coursePrice == null ? new BigDecimal(0) : coursePrice;
        }
    }
}
