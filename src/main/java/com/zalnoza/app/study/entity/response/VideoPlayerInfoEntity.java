/*
 * Holds the details for one playable resource. These are playback strings (playAuth, videoId,
 * playUrl), purchase, audition and public flags, the user's watch position and the resource
 * duration. It also holds lecturer details, the next resource id and exercise counts. Every field
 * is private behind a plain getter and setter with no checks or derived values, so the class only
 * stores what it is given. The two live-time fields are typed Object, so callers must cast them to
 * whatever type was stored.
 */
package com.zalnoza.app.study.entity.response;

public class VideoPlayerInfoEntity {
    /**
     * lecturerPhotoUrl and lecturerHeadPic are two separate string fields, each with its own
     * accessors.
     */
    private String lecturerPhotoUrl;
    /**
     * playAuth, videoId and playUrl are independent strings. Nothing here chooses between them or
     * checks that any of them is set.
     */
    private String playAuth;
    private String videoId;
    private boolean auditionFlag;
    private boolean boughtFlag;
    private int courseId;
    private String courseName;
    /**
     * courseSaleType is an int whose values this class does not interpret.
     */
    private int courseSaleType;
    /**
     * No check keeps userWatchPosition within resourceDuration; both setters store any int.
     */
    private int userWatchPosition;
    private int resourceDuration;
    private String playUrl;
    /**
     * Stays 0 until setNextResourceId is called, as int fields default to zero.
     */
    private int nextResourceId;
    private boolean publicFlag;
    private String lecturerName;
    private String lecturerHeadPic;
    private int resourceId;
    private int resourceAttributeType;
    private int viewNum;
    /**
     * Typed Object, so liveStartTime and liveEndTime can hold any value, including null, with no
     * conversion.
     */
    private Object liveStartTime;
    private Object liveEndTime;
    /**
     * exerciseQuestionNum and finishedExerciseQuestionNum are separate counts, and the finished
     * count is not limited to the total.
     */
    private int exerciseQuestionNum;
    private int finishedExerciseQuestionNum;
    private String resourceFileUrl;
    private String resourceTitle;
    private String resourceVideoPicUrl;

    public String getLecturerPhotoUrl() {
        return lecturerPhotoUrl;
    }

    public void setLecturerPhotoUrl(String lecturerPhotoUrl) {
        this.lecturerPhotoUrl = lecturerPhotoUrl;
    }

    public int getExerciseQuestionNum() {
        return exerciseQuestionNum;
    }

    public void setExerciseQuestionNum(int exerciseQuestionNum) {
        this.exerciseQuestionNum = exerciseQuestionNum;
    }

    public int getFinishedExerciseQuestionNum() {
        return finishedExerciseQuestionNum;
    }

    public void setFinishedExerciseQuestionNum(int finishedExerciseQuestionNum) {
        this.finishedExerciseQuestionNum = finishedExerciseQuestionNum;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public String getResourceFileUrl() {
        return resourceFileUrl;
    }

    public void setResourceFileUrl(String resourceFileUrl) {
        this.resourceFileUrl = resourceFileUrl;
    }

    public String getResourceTitle() {
        return resourceTitle;
    }

    public void setResourceTitle(String resourceTitle) {
        this.resourceTitle = resourceTitle;
    }

    public String getResourceVideoPicUrl() {
        return resourceVideoPicUrl;
    }

    public void setResourceVideoPicUrl(String resourceVideoPicUrl) {
        this.resourceVideoPicUrl = resourceVideoPicUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public boolean isAuditionFlag() {
        return auditionFlag;
    }

    public void setAuditionFlag(boolean auditionFlag) {
        this.auditionFlag = auditionFlag;
    }

    public boolean isBoughtFlag() {
        return boughtFlag;
    }

    public void setBoughtFlag(boolean boughtFlag) {
        this.boughtFlag = boughtFlag;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseSaleType() {
        return courseSaleType;
    }

    public void setCourseSaleType(int courseSaleType) {
        this.courseSaleType = courseSaleType;
    }

    public int getUserWatchPosition() {
        return userWatchPosition;
    }

    public void setUserWatchPosition(int userWatchPosition) {
        this.userWatchPosition = userWatchPosition;
    }

    public int getResourceDuration() {
        return resourceDuration;
    }

    public void setResourceDuration(int resourceDuration) {
        this.resourceDuration = resourceDuration;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getNextResourceId() {
        return nextResourceId;
    }

    public void setNextResourceId(int nextResourceId) {
        this.nextResourceId = nextResourceId;
    }

    /**
     * publicFlag, auditionFlag and boughtFlag are independent booleans that each start false.
     */
    public boolean isPublicFlag() {
        return publicFlag;
    }

    public void setPublicFlag(boolean publicFlag) {
        this.publicFlag = publicFlag;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getLecturerHeadPic() {
        return lecturerHeadPic;
    }

    public void setLecturerHeadPic(String lecturerHeadPic) {
        this.lecturerHeadPic = lecturerHeadPic;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * resourceAttributeType is an int stored as given, with no mapping to named values here.
     */
    public int getResourceAttributeType() {
        return resourceAttributeType;
    }

    public void setResourceAttributeType(int resourceAttributeType) {
        this.resourceAttributeType = resourceAttributeType;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    /**
     * Returns Object, so the caller must cast it to the stored type. A wrong cast fails with
     * ClassCastException at the caller.
     */
    public Object getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(Object liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public Object getLiveEndTime() {
        return liveEndTime;
    }

    /**
     * Stores any object unchanged, and setting null clears the value.
     */
    public void setLiveEndTime(Object liveEndTime) {
        this.liveEndTime = liveEndTime;
    }
}
