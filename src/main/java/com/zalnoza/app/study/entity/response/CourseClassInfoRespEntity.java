/*
 * Holds one course class's details as private fields behind getters and setters, nested four deep:
 * the class data, its groups, each group's video and live courses, and each course's individual
 * video or live resources. Only getClassPriceOrZero computes anything, and it swaps a null price
 * for zero. Getters hand back the stored list and object references, and setters store the given
 * ones, so a caller that edits a returned list changes the entity itself. Every nested class
 * implements Serializable but the outer envelope does not. A DataEntity tree is therefore the unit
 * that can go through Java serialization, provided the list objects it holds are serializable too.
 */
package com.zalnoza.app.study.entity.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 课程班详情信息
 */
public class CourseClassInfoRespEntity {
    /**
     * Result code, 0 until set. No range is checked here.
     */
    private int code;
    /**
     * Null until setData is called, so a chained getData().getX() call needs a null guard first.
     */
    private DataEntity data;
    private String msg;
    /**
     * Plain boolean, so an absent value reads as false rather than null.
     */
    private boolean success;

    /**
     * code and success are stored separately and never reconciled here, so a non-zero code can sit
     * beside success true.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Stores the reference as given, so later changes to that DataEntity show through getData.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Null until setMsg is called.
     */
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

    /**
     * Serializable with no declared serialVersionUID, so the JVM derives one from the class
     * structure. Adding, removing or retyping a field changes that id, and streams written before
     * the change then fail to read back with InvalidClassException.
     */
    public static class DataEntity implements Serializable{
        /**
         * studyProgress 课程班学习进度
         * 0 未开始
         * 0->100 百分比
         * 100 已结课
         */

        private boolean buyFlag;//是否购买过主课程
        /**
         * Class title as given, and may be null.
         */
        private String className;
        /**
         * Null until set; getClassPrice returns it as is, while getClassPriceOrZero never returns null.
         */
        private BigDecimal classPrice;
        /**
         * classIntro and description are separate strings. Neither getter falls back to the other
         * when its own field is null.
         */
        private String classIntro;
        /**
         * Primitive int, so a missing id reads as 0 and cannot be told apart from a real id of 0.
         */
        private int courseClassId;
        private String posterKey;
        /**
         * Null until set, and it may also be an empty list, so code that iterates it should handle
         * both states.
         */
        private List<GroupAppVOListEntity> groupAppVOList;
        /**
         * Sale type code passed through unchanged. No value is checked or interpreted in this
         * class.
         */
        private int saleType;
        /**
         * The setter stores any int without clamping, so values below 0 or above 100 are kept as
         * given.
         */
        private int studyProgress;
        private String description;
        /**
         * Returns false both when the flag was never set and when it was set to false, and the two
         * cases cannot be told apart.
         */
        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        /**
         * Can return null. Use getClassPriceOrZero where arithmetic or display needs a number.
         */
        public BigDecimal getClassPrice() {
            return classPrice;
        }
        /**
         * 课程班的价格，如果为空，则为0
         */
        public BigDecimal getClassPriceOrZero() {
            // When the field is null, each call builds a new BigDecimal of 0, so two calls return
            // equal but distinct objects and == between them is false. Example: with a null price
            // the result compares equal to BigDecimal.ZERO. A stored 0.00, however, is returned as
            // is, and new BigDecimal(0).equals(0.00) is false because equals also compares scale,
            // while compareTo reports them equal.
            if (classPrice == null) {
                return new BigDecimal(0);
            } else {
                // Returns the stored reference itself. BigDecimal is immutable, so a caller
                // holding it cannot alter the entity's price through it.
                return classPrice;
            }
        }

        /**
         * Stores the given reference without copying; null is accepted and makes getClassPriceOrZero
         * report 0.
         */
        public void setClassPrice(BigDecimal classPrice) {
            this.classPrice = classPrice;
        }

        public int getCourseClassId() {
            return courseClassId;
        }

        public void setCourseClassId(int courseClassId) {
            this.courseClassId = courseClassId;
        }

        /**
         * A key string stored exactly as given. Nothing in this class turns it into an address.
         */
        public String getPosterKey() {
            return posterKey;
        }

        public void setPosterKey(String posterKey) {
            this.posterKey = posterKey;
        }

        /**
         * Returns the stored list, not a copy, so adding or removing elements through it changes
         * this DataEntity.
         */
        public List<GroupAppVOListEntity> getGroupAppVOList() {
            return groupAppVOList;
        }

        /**
         * Keeps the caller's list, so changes the caller makes to it afterwards appear here too.
         */
        public void setGroupAppVOList(List<GroupAppVOListEntity> groupAppVOList) {
            this.groupAppVOList = groupAppVOList;
        }

        public int getStudyProgress() {
            return studyProgress;
        }

        public void setStudyProgress(int studyProgress) {
            this.studyProgress = studyProgress;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        /**
         * Returns classIntro alone. getDescription reads a different field, and no accessor merges
         * the two.
         */
        public String getClassIntro() {
            return classIntro;
        }

        public void setClassIntro(String classIntro) {
            this.classIntro = classIntro;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * One group inside the class, holding separate lists of live courses and video courses.
         * The two lists are independent, and either may be null until set.
         */
        public static class GroupAppVOListEntity implements Serializable{

            /**
             * Attribute type code kept as a raw int. No mapping to names happens in this class.
             */
            private int courseAttributeType;
            private int groupId;
            private String groupName;
            private List<LiveListEntity> liveList;
            private List<VideoListEntity> videoList;

            public int getCourseAttributeType() {
                return courseAttributeType;
            }

            public void setCourseAttributeType(int courseAttributeType) {
                this.courseAttributeType = courseAttributeType;
            }

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            /**
             * Returns the stored reference. A null here means no list was set, which is a
             * different state from an empty list.
             */
            public List<LiveListEntity> getLiveList() {
                return liveList;
            }

            public void setLiveList(List<LiveListEntity> liveList) {
                this.liveList = liveList;
            }

            /**
             * Same reference behaviour as getLiveList: no copy is made, and null is returned until
             * setVideoList is called.
             */
            public List<VideoListEntity> getVideoList() {
                return videoList;
            }

            public void setVideoList(List<VideoListEntity> videoList) {
                this.videoList = videoList;
            }

            /**
             * A video course within a group, carrying lecturer details, a progress value, a total
             * count and its list of video resources.
             */
            public static class VideoListEntity implements Serializable{

                private int courseId;
                private String courseName;
                private int courseType;
                private String lecturerHeadKey;
                private String lecturerIntro;
                private String lecturerName;
                /**
                 * Course-level progress stored separately from the class-level studyProgress.
                 * Nothing here derives one from the other.
                 */
                private int studyProgress;
                /**
                 * Stored as given, not computed from videoResourceList, so it need not equal that
                 * list's size.
                 */
                private int totalNum;
                /**
                 * Null until set. The getter and setter pass the list reference through unchanged.
                 */
                private List<VideoResourceListEntity> videoResourceList;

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

                public int getCourseType() {
                    return courseType;
                }

                public void setCourseType(int courseType) {
                    this.courseType = courseType;
                }

                public String getLecturerHeadKey() {
                    return lecturerHeadKey;
                }

                public void setLecturerHeadKey(String lecturerHeadKey) {
                    this.lecturerHeadKey = lecturerHeadKey;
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

                public List<VideoResourceListEntity> getVideoResourceList() {
                    return videoResourceList;
                }

                public void setVideoResourceList(List<VideoResourceListEntity> videoResourceList) {
                    this.videoResourceList = videoResourceList;
                }

                public int getStudyProgress() {
                    return studyProgress;
                }

                public void setStudyProgress(int studyProgress) {
                    this.studyProgress = studyProgress;
                }

                public int getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(int totalNum) {
                    this.totalNum = totalNum;
                }

                /**
                 * One video item. Its flags, counts and durations are independent primitives, so
                 * unset values read as false or 0.
                 */
                public static class VideoResourceListEntity implements Serializable{

                    private boolean auditionFlag;
                    private String courseResourceTitle;
                    /**
                     * duration and userWatchDuration are plain ints, and no ratio is computed
                     * here. A caller dividing them must guard duration 0, because int division by
                     * zero throws ArithmeticException. Example: watched 300 against duration 600
                     * gives 300 * 100 / 600 = 50 percent.
                     */
                    private int duration;
                    /**
                     * exerciseNum and userExerciseNum are stored independently. No check keeps the
                     * user count at or below the total, so 5 done of 3 is stored as is.
                     */
                    private int exerciseNum;
                    private boolean handoutFlag;
                    private int userExerciseNum;
                    private int userWatchDuration;
                    private int videoCourseResourceId;
                    private boolean videoFlag;
                    private String videoSerialNumberName;
                    /**
                     * Held as a double, and neither the getter nor the setter rounds it.
                     */
                    private double fileSize;
                    /**
                     * String video id, null until set, kept apart from the numeric
                     * videoCourseResourceId.
                     */
                    private String videoId;
                    /**
                     * auditionFlag, handoutFlag and videoFlag are independent, so any combination
                     * of the three can be stored.
                     */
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

                    /**
                     * Numeric resource id. It reads 0 when unset, the same as a real id of 0.
                     */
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

            /**
             * Has the same fields as VideoListEntity except that its resource list holds live
             * items. The two are unrelated classes, so a change to one is not carried over to the
             * other.
             */
            public static class LiveListEntity implements Serializable {

                private int courseId;
                private String courseName;
                private int courseType;
                private String lecturerHeadKey;
                private String lecturerIntro;
                private String lecturerName;
                private int studyProgress;
                /**
                 * Stored as given, not derived from liveResourceList's size.
                 */
                private int totalNum;
                private List<LiveResourceListEntity> liveResourceList;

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

                public int getCourseType() {
                    return courseType;
                }

                public void setCourseType(int courseType) {
                    this.courseType = courseType;
                }

                public String getLecturerHeadKey() {
                    return lecturerHeadKey;
                }

                public void setLecturerHeadKey(String lecturerHeadKey) {
                    this.lecturerHeadKey = lecturerHeadKey;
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

                /**
                 * Returns the stored list reference without copying. A null and an empty list are
                 * distinct states.
                 */
                public List<LiveResourceListEntity> getLiveResourceList() {
                    return liveResourceList;
                }

                public void setLiveResourceList(List<LiveResourceListEntity> liveResourceList) {
                    this.liveResourceList = liveResourceList;
                }

                public int getStudyProgress() {
                    return studyProgress;
                }

                public void setStudyProgress(int studyProgress) {
                    this.studyProgress = studyProgress;
                }

                public int getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(int totalNum) {
                    this.totalNum = totalNum;
                }

                /**
                 * One live session, with start and end times, a duration, playback ids and status,
                 * a sort value and per-user counts.
                 */
                public static class LiveResourceListEntity implements Serializable {
                    /**
                     * playbackStatus 0该回放不存在 1回放生成中 2回放已生成
                     */

                    private int courseLiveType;
                    private int exerciseNum;
                    private int liveCourseResourceId;
                    private int liveDuration;
                    /**
                     * Stored independently of liveEndTime. Neither is derived from the other, so
                     * they can disagree.
                     */
                    private boolean liveEndFlag;
                    /**
                     * Start and end times are unparsed strings. No order check runs, so an end
                     * earlier than the start is stored unchanged.
                     */
                    private String liveEndTime;
                    private String liveStartTime;
                    private String liveTitle;
                    /**
                     * Current and old playback ids are separate strings. No relation between them
                     * is enforced, and either may be null.
                     */
                    private String playbackVideoId;
                    private int powerType;
                    /**
                     * Plain int. This class does not reorder any list by it.
                     */
                    private int sort;
                    private int userExerciseNum;
                    private int userWatchDuration;
                    /**
                     * The setter accepts any int, including values outside the three documented
                     * codes.
                     */
                    private int playbackStatus;
                    private String oldPlaybackVideoId;

                    public int getCourseLiveType() {
                        return courseLiveType;
                    }

                    public void setCourseLiveType(int courseLiveType) {
                        this.courseLiveType = courseLiveType;
                    }

                    public int getExerciseNum() {
                        return exerciseNum;
                    }

                    public void setExerciseNum(int exerciseNum) {
                        this.exerciseNum = exerciseNum;
                    }

                    public int getLiveCourseResourceId() {
                        return liveCourseResourceId;
                    }

                    public void setLiveCourseResourceId(int liveCourseResourceId) {
                        this.liveCourseResourceId = liveCourseResourceId;
                    }

                    /**
                     * Stored as given. It is not computed from the start and end time strings.
                     */
                    public int getLiveDuration() {
                        return liveDuration;
                    }

                    public void setLiveDuration(int liveDuration) {
                        this.liveDuration = liveDuration;
                    }

                    public boolean isLiveEndFlag() {
                        return liveEndFlag;
                    }

                    public void setLiveEndFlag(boolean liveEndFlag) {
                        this.liveEndFlag = liveEndFlag;
                    }

                    public String getLiveEndTime() {
                        return liveEndTime;
                    }

                    public void setLiveEndTime(String liveEndTime) {
                        this.liveEndTime = liveEndTime;
                    }

                    public String getLiveStartTime() {
                        return liveStartTime;
                    }

                    public void setLiveStartTime(String liveStartTime) {
                        this.liveStartTime = liveStartTime;
                    }

                    public String getLiveTitle() {
                        return liveTitle;
                    }

                    public void setLiveTitle(String liveTitle) {
                        this.liveTitle = liveTitle;
                    }

                    public String getPlaybackVideoId() {
                        return playbackVideoId;
                    }

                    public void setPlaybackVideoId(String playbackVideoId) {
                        this.playbackVideoId = playbackVideoId;
                    }

                    /**
                     * Raw int code with no interpretation in this class.
                     */
                    public int getPowerType() {
                        return powerType;
                    }

                    public void setPowerType(int powerType) {
                        this.powerType = powerType;
                    }

                    public int getSort() {
                        return sort;
                    }

                    public void setSort(int sort) {
                        this.sort = sort;
                    }

                    /**
                     * Per-user counts are not bounded by exerciseNum or liveDuration. Each setter
                     * stores its value as given.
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

                    public int getPlaybackStatus() {
                        return playbackStatus;
                    }

                    public void setPlaybackStatus(int playbackStatus) {
                        this.playbackStatus = playbackStatus;
                    }

                    /**
                     * Returns null until set. Nothing ties it to getPlaybackVideoId.
                     */
                    public String getOldPlaybackVideoId() {
                        return oldPlaybackVideoId;
                    }

                    public void setOldPlaybackVideoId(String oldPlaybackVideoId) {
                        this.oldPlaybackVideoId = oldPlaybackVideoId;
                    }
                }
            }
        }
    }

}
