/*
 * Holds a response whose data is a list of DataEntity entries, each carrying a price, purchase and
 * enrollment flags, offline course details and a list of lecturers. Every field sits behind a
 * getter and setter that store or return the value unchanged, and getClassPriceOrZero is the only
 * derived value. The fields code, msg and success are stored apart from each other and from data,
 * so callers read each one on its own.
 */
package com.zalnoza.app.study.entity.response;

import java.math.BigDecimal;
import java.util.List;

public class HighFaceRespEntity {

    private int code;
    private String msg;
    private boolean success;
    /**
     * Null until setData runs. getData returns this same list, so a change made through it is seen
     * by everything else holding this object.
     */
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private boolean buyFlag;
        /**
         * buyNum and offlineDay are primitive ints and read 0 until set, while offlineStartTime
         * stays a String that nothing here parses.
         */
        private int buyNum;
        /**
         * This may be null, and getClassPriceOrZero gives zero in its place.
         */
        private BigDecimal classPrice;
        private int courseOfflineId;
        private boolean enrollmentFlag;
        private int offlineDay;
        private String offlineIntro;
        private String offlineName;
        private String offlineStartTime;
        private List<LecturerAppVOListEntity> lecturerAppVOList;

        public BigDecimal getClassPrice() {
            return classPrice;
        }

        /**
         * Returns classPrice itself when present, otherwise a new zero BigDecimal with scale 0.
         * For example, a stored 0.00 comes back as 0.00 and a null comes back as 0; these two are
         * equal by compareTo but not by equals.
         */
        public BigDecimal getClassPriceOrZero () {
            return classPrice == null ? new BigDecimal(0) : classPrice;
        }

        public void setClassPrice(BigDecimal classPrice) {
            this.classPrice = classPrice;
        }

        public int getCourseOfflineId() {
            return courseOfflineId;
        }

        public void setCourseOfflineId(int courseOfflineId) {
            this.courseOfflineId = courseOfflineId;
        }

        public int getOfflineDay() {
            return offlineDay;
        }

        public void setOfflineDay(int offlineDay) {
            this.offlineDay = offlineDay;
        }

        public String getOfflineName() {
            return offlineName;
        }

        public void setOfflineName(String offlineName) {
            this.offlineName = offlineName;
        }

        public String getOfflineStartTime() {
            return offlineStartTime;
        }

        public void setOfflineStartTime(String offlineStartTime) {
            this.offlineStartTime = offlineStartTime;
        }

        public List<LecturerAppVOListEntity> getLecturerAppVOList() {
            return lecturerAppVOList;
        }

        public void setLecturerAppVOList(List<LecturerAppVOListEntity> lecturerAppVOList) {
            this.lecturerAppVOList = lecturerAppVOList;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }


        public boolean isEnrollmentFlag() {
            return enrollmentFlag;
        }

        public void setEnrollmentFlag(boolean enrollmentFlag) {
            this.enrollmentFlag = enrollmentFlag;
        }

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        public String getOfflineIntro() {
            return offlineIntro;
        }

        public void setOfflineIntro(String offlineIntro) {
            this.offlineIntro = offlineIntro;
        }


        /**
         * A lecturer entry held in lecturerAppVOList. It mirrors the fields of
         * FaceInfoRespEntity's LecturerVOListEntity but is a distinct type.
         */
        public static class LecturerAppVOListEntity {

            private String fullName;
            private String headPicKey;
            private int lecturerId;

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getHeadPicKey() {
                return headPicKey;
            }

            public void setHeadPicKey(String headPicKey) {
                this.headPicKey = headPicKey;
            }

            public int getLecturerId() {
                return lecturerId;
            }

            public void setLecturerId(int lecturerId) {
                this.lecturerId = lecturerId;
            }
        }
    }
}
