/*
 * Holds a course's video listing. It has an envelope of code, msg and success, and a DataEntity
 * with course, lecturer, purchase and progress details plus a list of per-video entries. Unlike
 * the public-field entities beside it, every field is private and reached through plain getters
 * and setters. The only derived accessor is getCoursePriceOrZero, which puts zero in place of a
 * missing price. No method checks or changes the values it is given, and the list setters keep the
 * caller's list by reference.
 */
package com.zalnoza.app.study.entity.response;

import java.math.BigDecimal;
import java.util.List;

public class VideoInfoRespEntity {

    /**
     * All four envelope fields are private, so outside code reads them only through the getters
     * below. Nothing ties success to code; each is stored exactly as set.
     */
    private int code;
    private DataEntity data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Uses the is prefix for a boolean, as isBuyFlag and the flags of VideoResourceAppVOListEntity
     * do.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Course-level payload: purchase flag, course and lecturer text, progress, sale type, current
     * resource and the video list. Its accessors store and return fields directly.
     */
    public static class DataEntity {
        private boolean buyFlag;
        private int courseId;
        private String courseName;
        private String courseIntro;
        private String lecturerIntro;
        private String lecturerName;
        private String lecturerPhotoUrl;
        /**
         * No range is enforced; setLearningProgress stores any int, negative or otherwise.
         */
        private int learningProgress;
        /**
         * Null until setVideoResourceAppVOList is called, since object fields start as null.
         */
        private List<VideoResourceAppVOListEntity> videoResourceAppVOList;
        /**
         * BigDecimal keeps the price exact. It stays null when no price was set, which is why
         * getCoursePriceOrZero exists.
         */
        private BigDecimal coursePrice;
        private int saleType;
        /**
         * userCurrentResourceId and userCurrentResourceTitle are set separately, so nothing keeps
         * the id and the title in step.
         */
        private int userCurrentResourceId;
        private String userCurrentResourceTitle;

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getLearningProgress() {
            return learningProgress;
        }

        public void setLearningProgress(int learningProgress) {
            this.learningProgress = learningProgress;
        }

        public String getLecturerIntro() {
            return lecturerIntro;
        }

        public void setLecturerIntro(String lecturerIntro) {
            this.lecturerIntro = lecturerIntro;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public String getLecturerPhotoUrl() {
            return lecturerPhotoUrl;
        }

        public void setLecturerPhotoUrl(String lecturerPhotoUrl) {
            this.lecturerPhotoUrl = lecturerPhotoUrl;
        }

        public int getUserCurrentResourceId() {
            return userCurrentResourceId;
        }

        public void setUserCurrentResourceId(int userCurrentResourceId) {
            this.userCurrentResourceId = userCurrentResourceId;
        }

        public String getUserCurrentResourceTitle() {
            return userCurrentResourceTitle;
        }

        public void setUserCurrentResourceTitle(String userCurrentResourceTitle) {
            this.userCurrentResourceTitle = userCurrentResourceTitle;
        }

        /**
         * Returns the held list itself, not a copy, so a caller's changes to it are also seen
         * through this entity.
         */
        public List<VideoResourceAppVOListEntity> getVideoResourceAppVOList() {
            return videoResourceAppVOList;
        }

        /**
         * Keeps a reference to the caller's list, so later changes the caller makes to it show up
         * here.
         */
        public void setVideoResourceAppVOList(List<VideoResourceAppVOListEntity> videoResourceAppVOList) {
            this.videoResourceAppVOList = videoResourceAppVOList;
        }

        /**
         * May return null. Use getCoursePriceOrZero when a value is always needed.
         */
        public BigDecimal getCoursePrice() {
            return coursePrice;
        }

        /**
         * Returns a fresh BigDecimal zero when coursePrice is null, and otherwise the stored
         * instance. A null price gives 0, and a price of 19.90 gives that same 19.90 object, so
         * callers can compare or add without a null check.
         */
        public BigDecimal getCoursePriceOrZero() {
            return coursePrice == null? new BigDecimal(0):coursePrice;
        }

        /**
         * Null is accepted. After that, getCoursePrice returns null and getCoursePriceOrZero
         * returns zero.
         */
        public void setCoursePrice(BigDecimal coursePrice) {
            this.coursePrice = coursePrice;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public String getCourseIntro() {
            return courseIntro;
        }

        public void setCourseIntro(String courseIntro) {
            this.courseIntro = courseIntro;
        }

        /**
         * One video entry. Per-user values (userWatchDuration, userExerciseNum) sit beside the
         * entry's own totals (duration, exerciseNum), and no accessor compares them.
         */
        public static class VideoResourceAppVOListEntity {
            private boolean auditionFlag;
            private String courseResourceTitle;
            private int duration;
            private int exerciseNum;
            private boolean handoutFlag;
            private int userExerciseNum;
            private int userWatchDuration;
            /**
             * The int videoCourseResourceId and the String videoId are separate fields, each set
             * on its own.
             */
            private int videoCourseResourceId;
            private boolean videoFlag;
            private String videoSerialNumberName;
            /**
             * A double whose unit this class does not fix; setFileSize stores it unchanged.
             */
            private double fileSize;
            private String videoId;

            public boolean isAuditionFlag() {
                return auditionFlag;
            }

            public void setAuditionFlag(boolean auditionFlag) {
                this.auditionFlag = auditionFlag;
            }

            public String getCourseResourceTitle() {
                return courseResourceTitle;
            }

            public void setCourseResourceTitle(String courseResourceTitle) {
                this.courseResourceTitle = courseResourceTitle;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getExerciseNum() {
                return exerciseNum;
            }

            public void setExerciseNum(int exerciseNum) {
                this.exerciseNum = exerciseNum;
            }

            public boolean isHandoutFlag() {
                return handoutFlag;
            }

            public void setHandoutFlag(boolean handoutFlag) {
                this.handoutFlag = handoutFlag;
            }

            /**
             * userExerciseNum may be set above exerciseNum, since neither setter checks the other.
             */
            public int getUserExerciseNum() {
                return userExerciseNum;
            }

            public void setUserExerciseNum(int userExerciseNum) {
                this.userExerciseNum = userExerciseNum;
            }

            public int getUserWatchDuration() {
                return userWatchDuration;
            }

            public void setUserWatchDuration(int userWatchDuration) {
                this.userWatchDuration = userWatchDuration;
            }

            public int getVideoCourseResourceId() {
                return videoCourseResourceId;
            }

            public void setVideoCourseResourceId(int videoCourseResourceId) {
                this.videoCourseResourceId = videoCourseResourceId;
            }

            public boolean isVideoFlag() {
                return videoFlag;
            }

            public void setVideoFlag(boolean videoFlag) {
                this.videoFlag = videoFlag;
            }

            public String getVideoSerialNumberName() {
                return videoSerialNumberName;
            }

            public void setVideoSerialNumberName(String videoSerialNumberName) {
                this.videoSerialNumberName = videoSerialNumberName;
            }

            public double getFileSize() {
                return fileSize;
            }

            public void setFileSize(double fileSize) {
                this.fileSize = fileSize;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }
        }
    }
}
