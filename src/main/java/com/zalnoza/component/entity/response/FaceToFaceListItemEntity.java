/*
 * Carries one page of offline-course entries: paging counters, an empty marker and a list of
 * ListBean items, each with its lecturers as TeacherBean entries. No field is computed from
 * another, so pages, total, emptyFlag and list agree only if the caller sets them consistently.
 * ListBean has much the same shape as FaceToFaceDetailEntity, but several fields have different
 * types.
 */
package com.zalnoza.component.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Does not implement Serializable, though ListBean and TeacherBean do, so single items can be
 * serialized without the page wrapper.
 */
public class FaceToFaceListItemEntity {

    /**
     * Paging counters are stored as received. Nothing here checks that pageNum lies within pages
     * or that the list size stays within pageSize.
     */
    private int pageNum;
    private int pageSize;
    private int total;
    private int pages;
    /**
     * Stored independently of list, so an empty list with emptyFlag false, or the reverse, is
     * possible if the setters are called that way.
     */
    private boolean emptyFlag;
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public boolean isEmptyFlag() {
        return emptyFlag;
    }

    public void setEmptyFlag(boolean emptyFlag) {
        this.emptyFlag = emptyFlag;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private int courseOfflineId;
        private String offlineName;
        private String offlineIntro;
        /**
         * Object here but String in FaceToFaceDetailEntity, so a value moved between the two needs
         * a cast or conversion.
         */
        private Object offlineBrief;
        private double classPrice;
        private int offlineDay;
        private String offlineStartTime;
        /**
         * Primitive int here, whereas the detail entity keeps buyNum as Object.
         */
        private int buyNum;
        private boolean buyFlag;
        private boolean enrollmentFlag;
        private int offlineType;
        /**
         * Both this field and lecturerList are ArrayLists of TeacherBean stored separately.
         * Setting one does not fill the other.
         */
        private ArrayList<TeacherBean> lecturerAppVOList;
        /**
         * Integer here but Double in FaceToFaceDetailEntity, so a list item cannot hold a
         * fractional cross price. A null value means it was never set.
         */
        private Integer crossPrice;
        private String posterKey;
        private int saleType;
        /**
         * boolean here, and classCourseType below is int. The detail entity stores both as Object.
         */
        private boolean auditionFlag;
        private int classCourseType;
        private Integer seatNum;
        /**
         * Left as Object. The code here only stores and returns the value.
         */
        private Object serviceType;
        private Object servicePromiseType;
        private Object distance;
        private String distanceText;
        private ArrayList<TeacherBean> lecturerList;

        public int getCourseOfflineId() {
            return courseOfflineId;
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

        public Object getOfflineBrief() {
            return offlineBrief;
        }

        public void setOfflineBrief(Object offlineBrief) {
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

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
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

        public ArrayList<TeacherBean> getLecturerAppVOList() {
            return lecturerAppVOList;
        }

        public void setLecturerAppVOList(ArrayList<TeacherBean> lecturerAppVOList) {
            this.lecturerAppVOList = lecturerAppVOList;
        }

        public Integer getCrossPrice() {
            return crossPrice;
        }

        public void setCrossPrice(Integer crossPrice) {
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

        public boolean isAuditionFlag() {
            return auditionFlag;
        }

        public void setAuditionFlag(boolean auditionFlag) {
            this.auditionFlag = auditionFlag;
        }

        public int getClassCourseType() {
            return classCourseType;
        }

        public void setClassCourseType(int classCourseType) {
            this.classCourseType = classCourseType;
        }

        public Integer getSeatNum() {
            // Same defaulting as the detail entity: an unset seat count reads as 0, while the
            // field keeps null.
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

        public Object getServicePromiseType() {
            return servicePromiseType;
        }

        public void setServicePromiseType(Object servicePromiseType) {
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

        public ArrayList<TeacherBean> getLecturerList() {
            return lecturerList;
        }

        public void setLecturerList(ArrayList<TeacherBean> lecturerList) {
            this.lecturerList = lecturerList;
        }
    }

    /**
     * Lecturer entry for list items. Unlike FaceToFaceDetailEntity.LecturerListBean it has no
     * intro field, so it cannot carry the lecturer's intro text.
     */
    public static class TeacherBean implements Serializable {
        private int lecturerId;
        private String fullName;
        private String stageName;
        private String headPicKey;

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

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
