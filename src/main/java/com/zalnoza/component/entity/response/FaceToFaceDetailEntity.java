/*
 * Holds the full detail of one offline course as a plain serializable bean. It covers name and
 * text, prices, schedule, address and coordinates, purchase and enrolment flags, and lists of
 * course, course-class and lecturer entries. Setters store values as given and getters return them
 * unchanged, with two exceptions: a null seat count is read back as 0, and a null service-promise
 * list is read back as an empty list. LecturerListBean holds one lecturer's data for lecturerList.
 */
package com.zalnoza.component.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FaceToFaceDetailEntity implements Serializable {
    private int courseOfflineId;
    /**
     * Element types are nested beans of CourseCollectionResponseEntity, so a change to those beans
     * changes what this list carries.
     */
    private List<CourseCollectionResponseEntity.CourseBean> courseList;
    private List<CourseCollectionResponseEntity.CourseClassBean> courseClassList;
    private String offlineName;
    private String offlineIntro;
    private String offlineBrief;
    /**
     * Primitive, so an unset price reads as 0.0 rather than null.
     */
    private double classPrice;
    private int offlineDay;
    private String offlineStartTime;
    /**
     * Declared as Object rather than a number, so it keeps whatever value the setter received.
     * Callers must check its runtime type before treating it as a count.
     */
    private Object buyNum;
    private boolean buyFlag;
    private boolean enrollmentFlag;
    private int offlineType;
    /**
     * Held as Object and only stored and returned here. The typed lecturer data is in
     * lecturerList, and setting one of the two does not fill the other.
     */
    private Object lecturerAppVOList;
    /**
     * Boxed, unlike classPrice, so it is null when never set. Unboxing that null into a double
     * throws NullPointerException.
     */
    private Double crossPrice;
    private String posterKey;
    private int saleType;
    private Object auditionFlag;
    private Object classCourseType;
    private String offlineAddress;
    /**
     * Boxed so that "not set" stays null in the field. getSeatNum turns it into 0 on the way out.
     */
    private Integer seatNum;
    private Object serviceType;
    /**
     * Kept alongside servicePromiseTypeList. The two are set independently and nothing here keeps
     * them in step.
     */
    private String servicePromiseType;
    private Object distance;
    private String distanceText;
    private String description;
    /**
     * Both coordinates default to 0.0 when unset, so an unset pair cannot be told apart from a
     * real point at 0,0.
     */
    private double longitude;
    private double latitude;
    private List<LecturerListBean> lecturerList;
    private List<String> servicePromiseTypeList;
    /**
     * Set on its own, like buyFlag and enrollmentFlag. None of the three flags is derived from
     * another.
     */
    private boolean allowBuyFlag;

    public int getCourseOfflineId() {
        return courseOfflineId;
    }

    public List<CourseCollectionResponseEntity.CourseBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseCollectionResponseEntity.CourseBean> courseList) {
        this.courseList = courseList;
    }

    public List<CourseCollectionResponseEntity.CourseClassBean> getCourseClassList() {
        return courseClassList;
    }

    public boolean isAllowBuyFlag() {
        return allowBuyFlag;
    }

    public void setAllowBuyFlag(boolean allowBuyFlag) {
        this.allowBuyFlag = allowBuyFlag;
    }

    public void setCourseClassList(List<CourseCollectionResponseEntity.CourseClassBean> courseClassList) {
        this.courseClassList = courseClassList;
    }

    public void setCourseOfflineId(int courseOfflineId) {
        this.courseOfflineId = courseOfflineId;
    }

    public String getOfflineName() {
        return offlineName;
    }

    public void setOfflineName(String offlineName) {
        this.offlineName = offlineName;
    }

    public String getOfflineIntro() {
        return offlineIntro;
    }

    public void setOfflineIntro(String offlineIntro) {
        this.offlineIntro = offlineIntro;
    }

    public String getOfflineBrief() {
        return offlineBrief;
    }

    public void setOfflineBrief(String offlineBrief) {
        this.offlineBrief = offlineBrief;
    }

    public double getClassPrice() {
        return classPrice;
    }

    public void setClassPrice(double classPrice) {
        this.classPrice = classPrice;
    }

    public int getOfflineDay() {
        return offlineDay;
    }

    public void setOfflineDay(int offlineDay) {
        this.offlineDay = offlineDay;
    }

    public String getOfflineStartTime() {
        return offlineStartTime;
    }

    public void setOfflineStartTime(String offlineStartTime) {
        this.offlineStartTime = offlineStartTime;
    }

    public Object getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(Object buyNum) {
        this.buyNum = buyNum;
    }

    public boolean isBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(boolean buyFlag) {
        this.buyFlag = buyFlag;
    }

    public boolean isEnrollmentFlag() {
        return enrollmentFlag;
    }

    public void setEnrollmentFlag(boolean enrollmentFlag) {
        this.enrollmentFlag = enrollmentFlag;
    }

    public int getOfflineType() {
        return offlineType;
    }

    public void setOfflineType(int offlineType) {
        this.offlineType = offlineType;
    }

    public Object getLecturerAppVOList() {
        return lecturerAppVOList;
    }

    public void setLecturerAppVOList(Object lecturerAppVOList) {
        this.lecturerAppVOList = lecturerAppVOList;
    }

    public Double getCrossPrice() {
        return crossPrice;
    }

    public void setCrossPrice(Double crossPrice) {
        this.crossPrice = crossPrice;
    }

    public String getPosterKey() {
        return posterKey;
    }

    public void setPosterKey(String posterKey) {
        this.posterKey = posterKey;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public Object getAuditionFlag() {
        return auditionFlag;
    }

    public void setAuditionFlag(Object auditionFlag) {
        this.auditionFlag = auditionFlag;
    }

    public Object getClassCourseType() {
        return classCourseType;
    }

    public void setClassCourseType(Object classCourseType) {
        this.classCourseType = classCourseType;
    }

    public String getOfflineAddress() {
        return offlineAddress;
    }

    public void setOfflineAddress(String offlineAddress) {
        this.offlineAddress = offlineAddress;
    }

    public Integer getSeatNum() {
        // Defaults only the returned value: null gives 0 and 30 gives 30, while the field itself
        // stays null. Callers can therefore unbox the result without a null check.
        return seatNum == null ? 0 : seatNum;
    }

    public void setSeatNum(Integer seatNum) {
        this.seatNum = seatNum;
    }

    public Object getServiceType() {
        return serviceType;
    }

    public void setServiceType(Object serviceType) {
        this.serviceType = serviceType;
    }

    public String getServicePromiseType() {
        return servicePromiseType;
    }

    public void setServicePromiseType(String servicePromiseType) {
        this.servicePromiseType = servicePromiseType;
    }

    public Object getDistance() {
        return distance;
    }

    public void setDistance(Object distance) {
        this.distance = distance;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public List<LecturerListBean> getLecturerList() {
        return lecturerList;
    }

    public void setLecturerList(List<LecturerListBean> lecturerList) {
        this.lecturerList = lecturerList;
    }

    public List<String> getServicePromiseTypeList() {
        // A null list yields a fresh empty ArrayList on each call, so items added to that result
        // are not kept by this entity. Once a list has been set, that same list object is returned
        // and changes to it are visible here.
        if (this.servicePromiseTypeList == null)
            return new ArrayList<>();
        return servicePromiseTypeList;
    }

    public void setServicePromiseTypeList(List<String> servicePromiseTypeList) {
        this.servicePromiseTypeList = servicePromiseTypeList;
    }

    /**
     * One lecturer entry for lecturerList. It is Serializable so it can be serialized together
     * with the enclosing entity.
     */
    public static class LecturerListBean implements Serializable {
        private int lecturerId;
        private String fullName;
        private String stageName;
        private String headPicKey;
        private String intro;

        public int getLecturerId() {
            return lecturerId;
        }

        public void setLecturerId(int lecturerId) {
            this.lecturerId = lecturerId;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public String getHeadPicKey() {
            return headPicKey;
        }

        public void setHeadPicKey(String headPicKey) {
            this.headPicKey = headPicKey;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }

}
