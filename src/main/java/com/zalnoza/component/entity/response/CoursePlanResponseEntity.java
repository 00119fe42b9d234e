/*
 * Describes one course plan for display: the plan's name, texts, prices, purchase state and
 * counts, plus lists of classes, courses, offline sessions, highlight groups and teaching types,
 * and an optional audition resource. Nested beans repeat price, buy flag, buy count or outline
 * year at their own level, and nothing here copies or reconciles those values, so a screen must
 * read the level it means. Accessors only store and return references; unset lists stay null and
 * unset numbers and flags stay 0 or false, with OfflineBean.getClassPrice the one getter that
 * substitutes a value.
 */
package com.zalnoza.component.entity.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Not Serializable itself, though the nested LecturerBean is; further fields are declared lower
 * down beside their accessors, which changes nothing about the object's state.
 */
public class CoursePlanResponseEntity {

    /*
     * 方案id
     */
    private int coursePlanId;

    /**
     * 方案名称
     */
    private String planName;

    /**
     * 方案简介
     */
    private String planBrief;
    /**
     * 方案详情
     */
    private String description;
    /**
     * 方案价格
     */
    private double coursePrice;
    /**
     * 班次列表
     */
    private List<CourseClassBean> classList;
    /**
     * 课程列表
     */
    private List<CourseBean> courseList;
    /**
     * 方案封面
     */
    private String coverKey;
    /*
     * 是否已经购买此方案
     * true是
     * false否
     * */
    private boolean buyFlag;

    /**
     * 划线（原价）
     */
    private double crossPrice;

    /*
     * 分类id
     * */
    private int majorId;

    /**
     * Kept apart from the outlineYear fields of CourseBean and OfflineBean; no accessor here reads
     * those, so each level must be filled on its own.
     */
    private int outlineYear;

    /**
     * Plan-level purchase count; CourseBean and CourseClassBean carry their own buyNum, which is
     * never summed into this one.
     */
    private int buyNum;

    /**
     * Returns 0 when no id was set, since a primitive int cannot signal absence.
     */
    public int getCoursePlanId() {
        return coursePlanId;
    }

    public void setCoursePlanId(int coursePlanId) {
        this.coursePlanId = coursePlanId;
    }

    /**
     * Returns false both when the plan is not bought and when the flag was never set; the two
     * cases cannot be told apart here.
     */
    public boolean isBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(boolean buyFlag) {
        this.buyFlag = buyFlag;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanBrief() {
        return planBrief;
    }

    public void setPlanBrief(String planBrief) {
        this.planBrief = planBrief;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * A double price, so sums of several plan or class prices carry binary rounding error;
     * OfflineBean keeps its class price as BigDecimal instead.
     */
    public double getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(double coursePrice) {
        this.coursePrice = coursePrice;
    }

    /**
     * Hands back the stored list itself, so changes a caller makes to it show up in this object;
     * null when no class list was set.
     */
    public List<CourseClassBean> getClassList() {
        return classList;
    }

    public void setClassList(List<CourseClassBean> classList) {
        this.classList = classList;
    }

    /**
     * Same sharing rule as getClassList: the caller gets the live list or null, never an empty
     * placeholder.
     */
    public List<CourseBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseBean> courseList) {
        this.courseList = courseList;
    }

    public String getCoverKey() {
        return coverKey;
    }

    public void setCoverKey(String coverKey) {
        this.coverKey = coverKey;
    }

    /**
     * Nothing ties this to coursePrice; a cross price below or equal to the price is stored and
     * returned unchanged.
     */
    public double getCrossPrice() {
        return crossPrice;
    }

    public void setCrossPrice(double crossPrice) {
        this.crossPrice = crossPrice;
    }

    /**
     * 0 when unset, like every other int id in this entity.
     */
    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public int getOutlineYear() {
        return outlineYear;
    }

    public void setOutlineYear(int outlineYear) {
        this.outlineYear = outlineYear;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    /**
     * A single course within the plan with its own pricing, purchase state and exactly one
     * lecturer, unlike CourseClassBean, which holds a list of lecturers.
     */
    public static class CourseBean {

        private int courseId;
        private int lessonNum;
        private String courseName;
        private int courseAttributeType;
        private int saleType;
        private double coursePrice;
        private boolean buyFlag;
        private int buyNum;
        /**
         * May be null when the course has no lecturer object; getLecturer returns it without a
         * default.
         */
        private LecturerBean lecturer;
        private double crossPrice;
        /**
         * Kept as the raw string received; no parsing or format check happens here, so callers
         * needing a date must parse it and handle bad input themselves.
         */
        private String beginTime;
        private int outlineYear;

        /**
         * Every accessor in CourseBean is a plain pass-through, so primitives read 0 or false and
         * objects read null until set.
         */
        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getLessonNum() {
            return lessonNum;
        }

        public void setLessonNum(int lessonNum) {
            this.lessonNum = lessonNum;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getCourseAttributeType() {
            return courseAttributeType;
        }

        public void setCourseAttributeType(int courseAttributeType) {
            this.courseAttributeType = courseAttributeType;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public double getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(double coursePrice) {
            this.coursePrice = coursePrice;
        }

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public LecturerBean getLecturer() {
            return lecturer;
        }

        public void setLecturer(LecturerBean lecturer) {
            this.lecturer = lecturer;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public int getOutlineYear() {
            return outlineYear;
        }

        public void setOutlineYear(int outlineYear) {
            this.outlineYear = outlineYear;
        }

        public double getCrossPrice() {
            return crossPrice;
        }

        public void setCrossPrice(double crossPrice) {
            this.crossPrice = crossPrice;
        }
    }

    /**
     * A class offered under the plan, carrying a list of LecturerBean plus two string lists for
     * teaching types and stage descriptions, each passed through exactly as stored.
     */
    public static class CourseClassBean {

        private int courseClassId;
        private String className;
        /**
         * Held as a double, like the plan-level coursePrice, so the same floating-point rounding
         * applies when prices are added.
         */
        private double classPrice;
        private int courseNum;
        private int lessonNum;
        private String beginTime;
        private int saleType;
        private int buyNum;
        private double crossPrice;
        /**
         * Stored and returned as a raw int; this class defines no constants or checks for its
         * values.
         */
        private int classCourseType;
        private String posterKey;
        private boolean buyFlag;
        /**
         * Shares the LecturerBean type with CourseBean.lecturer, so lecturer data reads the same
         * whichever bean it comes from.
         */
        private List<LecturerBean> lecturerList;
        private List<String> teachingTypeList;
        /**
         * Kept as received; nothing here pairs these entries with teachingTypeList by index.
         */
        private List<String>courseStageTypeDescList;

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        public int getCourseClassId() {
            return courseClassId;
        }

        public void setCourseClassId(int courseClassId) {
            this.courseClassId = courseClassId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public double getClassPrice() {
            return classPrice;
        }

        public void setClassPrice(double classPrice) {
            this.classPrice = classPrice;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public int getLessonNum() {
            return lessonNum;
        }

        public void setLessonNum(int lessonNum) {
            this.lessonNum = lessonNum;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public int getClassCourseType() {
            return classCourseType;
        }

        public void setClassCourseType(int classCourseType) {
            this.classCourseType = classCourseType;
        }

        public List<LecturerBean> getLecturerList() {
            return lecturerList;
        }

        public void setLecturerList(List<LecturerBean> lecturerList) {
            this.lecturerList = lecturerList;
        }

        public String getPosterKey() {
            return posterKey;
        }

        public void setPosterKey(String posterKey) {
            this.posterKey = posterKey;
        }

        public double getCrossPrice() {
            return crossPrice;
        }

        public void setCrossPrice(double crossPrice) {
            this.crossPrice = crossPrice;
        }

        public List<String> getTeachingTypeList() {
            return teachingTypeList;
        }

        public void setTeachingTypeList(List<String> teachingTypeList) {
            this.teachingTypeList = teachingTypeList;
        }

        public List<String> getCourseStageTypeDescList() {
            return courseStageTypeDescList;
        }

        public void setCourseStageTypeDescList(List<String> courseStageTypeDescList) {
            this.courseStageTypeDescList = courseStageTypeDescList;
        }
    }

    /**
     * Implements Serializable without a declared serialVersionUID, so the JVM derives one from the
     * class shape and any change to these fields changes it; in this file it is the only nested
     * type marked Serializable.
     */
    public static class LecturerBean implements Serializable {
        private int lecturerId;
        private String lecturerName;
        private String lecturerHeadPic;
        /**
         * Stored beside lecturerHeadPic with no logic choosing between them; a caller decides
         * which picture to show when one is missing.
         */
        private String lecturerDefaultPhoto;
        private String lecturerIntro;

        public int getLecturerId() {
            return lecturerId;
        }

        public void setLecturerId(int lecturerId) {
            this.lecturerId = lecturerId;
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

        public String getLecturerDefaultPhoto() {
            return lecturerDefaultPhoto;
        }

        public void setLecturerDefaultPhoto(String lecturerDefaultPhoto) {
            this.lecturerDefaultPhoto = lecturerDefaultPhoto;
        }

        public String getLecturerIntro() {
            return lecturerIntro;
        }

        public void setLecturerIntro(String lecturerIntro) {
            this.lecturerIntro = lecturerIntro;
        }
    }

    /**
     * Exposes public fields with no accessors, unlike its sibling beans; it is reached through
     * getAuditionResource and is null when unset.
     */
    public static class AuditionResourceBean {

        public int relationResourceId;
        public int relationCourseId;
        public String resourceName;
        public String resourceVideoId;
        public String resourceVideoCover;
    }

    /*
     * 方案亮点
     * */
    private List<PromiseList> promiseList;

    /**
     * Each instance is one element of promiseList: an int type code, its description text and the
     * highlight strings grouped under it.
     */
    public static class PromiseList {

        private int promiseType;
        private String promiseTypeDesc;
        private List<String> promise;

        public int getPromiseType() {
            return promiseType;
        }

        public void setPromiseType(int promiseType) {
            this.promiseType = promiseType;
        }

        public String getPromiseTypeDesc() {
            return promiseTypeDesc;
        }

        public void setPromiseTypeDesc(String promiseTypeDesc) {
            this.promiseTypeDesc = promiseTypeDesc;
        }

        public List<String> getPromise() {
            return promise;
        }

        public void setPromise(List<String> promise) {
            this.promise = promise;
        }
    }

    /**
     * Returns the live list or null; no empty list is created on demand.
     */
    public List<PromiseList> getPromiseList() {
        return promiseList;
    }

    public void setPromiseList(List<PromiseList> promiseList) {
        this.promiseList = promiseList;
    }

    /**
     * 授课形式列表
     */
    private List<String> teachingTypeList;

    public List<String> getTeachingTypeList() {
        return teachingTypeList;
    }

    public void setTeachingTypeList(List<String> teachingTypeList) {
        this.teachingTypeList = teachingTypeList;
    }

    /**
     * Offline sessions linked to the plan, each an OfflineBean; null when unset.
     */
    private List<OfflineBean> offlineList;

    /**
     * Describes one offline session with its schedule, pricing, sale and enrollment settings and
     * lecturers; every accessor is a plain pass-through except getClassPrice.
     */
    public static class OfflineBean {

        private int courseOfflineId;
        private String offlineName;
        private String offlineIntro;
        private String offlineAddress;
        /**
         * A raw string like the other time fields here; no parsing or ordering against createTime
         * or updateTime is done.
         */
        private String offlineStartTime;
        /**
         * Raw int with no range check; any value set is returned unchanged.
         */
        private int divideScale;
        private int offlineType;
        /**
         * The only price in this file held as BigDecimal, which keeps decimal amounts exact;
         * floorPrice and materialPrice beside it are plain ints.
         */
        private BigDecimal classPrice;
        private boolean shelvesFlag;
        private boolean recommendFlag;
        /**
         * A day count stored as a raw int; nothing here rejects zero or negative values, and
         * refundDay and offlineDay follow the same rule.
         */
        private int expireDay;
        private int courseAttributeType;
        private int saleType;
        private int floorPrice;
        private int maxPoint;
        private boolean pointFlag;
        private String offlineTypeName;
        private boolean sameDivideFlag;
        /**
         * Independent of enrollmentFlag; nothing keeps the count and the flag consistent with each
         * other.
         */
        private int enrollment;
        private boolean enrollmentFlag;
        private int majorId;
        private int courseOfflineSort;
        private String updateTime;
        private String createTime;
        private boolean enabledFlag;
        private boolean couponFlag;
        private int offlineDay;
        private int outlineYear;
        private int contractId;
        private int studentCount;
        private String posterKey;
        private int materialPrice;
        private int materialType;
        private String saleWeChat;
        private int refundDay;
        /**
         * Uses LecturerListBean, whose fields differ from LecturerBean, so offline lecturers
         * cannot be passed where LecturerBean is expected.
         */
        private List<LecturerListBean> lecturerList;

        /**
         * Substitutes zero for a missing price so callers can do BigDecimal arithmetic without a
         * null check; for example, with no price set this returns 0, and 0.add(x) gives x. A new
         * BigDecimal is built on each such call.
         */
        public BigDecimal getClassPrice() {
            return classPrice == null ? new BigDecimal(0) : classPrice;
        }

        /**
         * Accepts null, which the getter then hides by returning zero, so callers cannot tell an
         * unset price from one set to null.
         */
        public void setClassPrice(BigDecimal classPrice) {
            this.classPrice = classPrice;
        }

        public int getContractId() {
            return contractId;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public boolean isCouponFlag() {
            return couponFlag;
        }

        public void setCouponFlag(boolean couponFlag) {
            this.couponFlag = couponFlag;
        }

        public int getCourseAttributeType() {
            return courseAttributeType;
        }

        public void setCourseAttributeType(int courseAttributeType) {
            this.courseAttributeType = courseAttributeType;
        }

        public int getCourseOfflineId() {
            return courseOfflineId;
        }

        public void setCourseOfflineId(int courseOfflineId) {
            this.courseOfflineId = courseOfflineId;
        }

        public int getCourseOfflineSort() {
            return courseOfflineSort;
        }

        public void setCourseOfflineSort(int courseOfflineSort) {
            this.courseOfflineSort = courseOfflineSort;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDivideScale() {
            return divideScale;
        }

        public void setDivideScale(int divideScale) {
            this.divideScale = divideScale;
        }

        public boolean isEnabledFlag() {
            return enabledFlag;
        }

        public void setEnabledFlag(boolean enabledFlag) {
            this.enabledFlag = enabledFlag;
        }

        public int getEnrollment() {
            return enrollment;
        }

        public void setEnrollment(int enrollment) {
            this.enrollment = enrollment;
        }

        public boolean isEnrollmentFlag() {
            return enrollmentFlag;
        }

        public void setEnrollmentFlag(boolean enrollmentFlag) {
            this.enrollmentFlag = enrollmentFlag;
        }

        public int getExpireDay() {
            return expireDay;
        }

        public void setExpireDay(int expireDay) {
            this.expireDay = expireDay;
        }

        public int getFloorPrice() {
            return floorPrice;
        }

        public void setFloorPrice(int floorPrice) {
            this.floorPrice = floorPrice;
        }

        public int getMajorId() {
            return majorId;
        }

        public void setMajorId(int majorId) {
            this.majorId = majorId;
        }

        public int getMaterialPrice() {
            return materialPrice;
        }

        public void setMaterialPrice(int materialPrice) {
            this.materialPrice = materialPrice;
        }

        public int getMaterialType() {
            return materialType;
        }

        public void setMaterialType(int materialType) {
            this.materialType = materialType;
        }

        public int getMaxPoint() {
            return maxPoint;
        }

        public void setMaxPoint(int maxPoint) {
            this.maxPoint = maxPoint;
        }

        public String getOfflineAddress() {
            return offlineAddress;
        }

        public void setOfflineAddress(String offlineAddress) {
            this.offlineAddress = offlineAddress;
        }

        public int getOfflineDay() {
            return offlineDay;
        }

        public void setOfflineDay(int offlineDay) {
            this.offlineDay = offlineDay;
        }

        public String getOfflineIntro() {
            return offlineIntro;
        }

        public void setOfflineIntro(String offlineIntro) {
            this.offlineIntro = offlineIntro;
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

        public int getOfflineType() {
            return offlineType;
        }

        public void setOfflineType(int offlineType) {
            this.offlineType = offlineType;
        }

        public String getOfflineTypeName() {
            return offlineTypeName;
        }

        public void setOfflineTypeName(String offlineTypeName) {
            this.offlineTypeName = offlineTypeName;
        }

        public int getOutlineYear() {
            return outlineYear;
        }

        public void setOutlineYear(int outlineYear) {
            this.outlineYear = outlineYear;
        }

        public boolean isPointFlag() {
            return pointFlag;
        }

        public void setPointFlag(boolean pointFlag) {
            this.pointFlag = pointFlag;
        }

        public String getPosterKey() {
            return posterKey;
        }

        public void setPosterKey(String posterKey) {
            this.posterKey = posterKey;
        }

        public boolean isRecommendFlag() {
            return recommendFlag;
        }

        public void setRecommendFlag(boolean recommendFlag) {
            this.recommendFlag = recommendFlag;
        }

        public int getRefundDay() {
            return refundDay;
        }

        public void setRefundDay(int refundDay) {
            this.refundDay = refundDay;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public String getSaleWeChat() {
            return saleWeChat;
        }

        public void setSaleWeChat(String saleWeChat) {
            this.saleWeChat = saleWeChat;
        }

        public boolean isSameDivideFlag() {
            return sameDivideFlag;
        }

        public void setSameDivideFlag(boolean sameDivideFlag) {
            this.sameDivideFlag = sameDivideFlag;
        }

        public boolean isShelvesFlag() {
            return shelvesFlag;
        }

        public void setShelvesFlag(boolean shelvesFlag) {
            this.shelvesFlag = shelvesFlag;
        }

        public int getStudentCount() {
            return studentCount;
        }

        public void setStudentCount(int studentCount) {
            this.studentCount = studentCount;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public List<LecturerListBean> getLecturerList() {
            return lecturerList;
        }

        public void setLecturerList(List<LecturerListBean> lecturerList) {
            this.lecturerList = lecturerList;
        }

        /**
         * Lecturer shape for offline sessions: an id, a stage name, a full name and a head picture
         * URL; no logic chooses between the two names.
         */
        public static class LecturerListBean {

            private int lecturerId;
            private String stageName;
            private String fullName;
            private String headPicUrl;

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getHeadPicUrl() {
                return headPicUrl;
            }

            public void setHeadPicUrl(String headPicUrl) {
                this.headPicUrl = headPicUrl;
            }

            public int getLecturerId() {
                return lecturerId;
            }

            public void setLecturerId(int lecturerId) {
                this.lecturerId = lecturerId;
            }

            public String getStageName() {
                return stageName;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

        }
    }

    /**
     * Returns the stored list reference or null, never a copy.
     */
    public List<OfflineBean> getOfflineList() {
        return offlineList;
    }

    public void setOfflineList(List<OfflineBean> offlineList) {
        this.offlineList = offlineList;
    }

    /**
     * A flat list of strings kept apart from promiseList; nothing links its entries to
     * PromiseList.promiseType values.
     */
    private List<String> planPromiseTypeList;

    public List<String> getPlanPromiseTypeList() {
        return planPromiseTypeList;
    }

    public void setPlanPromiseTypeList(List<String> planPromiseTypeList) {
        this.planPromiseTypeList = planPromiseTypeList;
    }

    /**
     * A single optional resource rather than a list; null when none was set.
     */
    private AuditionResourceBean auditionResource;

    public AuditionResourceBean getAuditionResource() {
        return auditionResource;
    }

    public void setAuditionResource(AuditionResourceBean auditionResource) {
        this.auditionResource = auditionResource;
    }

    /**
     * Stored as a double with no range check, so whatever scale was set is returned unchanged.
     */
    private double passingRate;

    public double getPassingRate() {
        return passingRate;
    }

    public void setPassingRate(double passingRate) {
        this.passingRate = passingRate;
    }


}
