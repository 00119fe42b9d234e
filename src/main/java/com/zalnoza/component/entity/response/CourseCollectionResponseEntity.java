/*
 * Groups everything offered under one major into four lists (plans, course classes, single courses
 * and offline sessions), each built from its own nested bean type, with MajorBean naming the major
 * an item belongs to. The outer object and most nested fields are private behind plain getters and
 * setters. Each item type except CourseClassBean also exposes public fields with no accessors
 * (major and crossPrice, plus coverKey and teachingTypeList in plans), and these must be read and
 * written directly; CourseClassBean likewise has public major and crossPrice. No method does more
 * than return or store a value, so each list is null until its setter runs.
 */
package com.zalnoza.component.entity.response;

import java.io.Serializable;
import java.util.List;

public class CourseCollectionResponseEntity {

    /**
     * Identifies the major the whole collection belongs to; each item also carries its own
     * MajorBean in its public major field, and nothing here keeps the two in step.
     */
    private int majorId;
    private String majorName;
    private List<PlanListBean> planList;
    private List<CourseClassBean> classList;
    private List<CourseBean> courseList;
    private List<OfflineListBean> offlineList;

    /**
     * Returns the stored list reference rather than a copy, so edits through the result change
     * this object; the same holds for the other three list getters.
     */
    public List<PlanListBean> getPlanList() {
        return planList;
    }

    /**
     * Stores the given reference as is, so passing null leaves the plan list null, and later
     * changes to the caller's list show through here.
     */
    public void setPlanList(List<PlanListBean> planList) {
        this.planList = planList;
    }

    public List<CourseClassBean> getClassList() {
        return classList;
    }

    public void setClassList(List<CourseClassBean> classList) {
        this.classList = classList;
    }

    public List<CourseBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseBean> courseList) {
        this.courseList = courseList;
    }

    public List<OfflineListBean> getOfflineList() {
        return offlineList;
    }

    public void setOfflineList(List<OfflineListBean> offlineList) {
        this.offlineList = offlineList;
    }

    /**
     * Plain read; the value is whatever setMajorId last stored, or 0 if it was never set.
     */
    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    /**
     * Returns null until setMajorName runs; nothing keeps it matching the majorName inside any
     * item's MajorBean.
     */
    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    /**
     * Names a major by id and text. It implements Serializable, which Java serialization requires
     * of the major field's object when a Serializable CourseClassBean or CourseBean holding one is
     * written out.
     */
    public static class MajorBean implements Serializable {
        private int majorId;
        private String majorName;

        public int getMajorId() {
            return majorId;
        }

        public void setMajorId(int majorId) {
            this.majorId = majorId;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }
    }

    /**
     * Describes one course plan in the collection. Unlike CourseClassBean and CourseBean it is not
     * Serializable, so passing a PlanListBean to Java serialization throws
     * NotSerializableException.
     */
    public static class PlanListBean {
        private int coursePlanId;
        private String planName;
        /**
         * Public with no accessor, like coverKey, crossPrice and teachingTypeList below; code that
         * reads the bean only through getters never sees these four.
         */
        public MajorBean major;
        private double coursePrice;
        private int enrollment;
        private int outlineYear;
        private boolean auditionFlag;
        /**
         * Kept beside pictureKey, which is private with a getter; the two are separate fields and
         * neither is derived from the other.
         */
        public String coverKey;
        private String pictureKey;
        private boolean buyFlag;
        private int buyNum;
        private int saleType;
        private int classCourseType;
        public double crossPrice;
        public List<String> teachingTypeList;

        /**
         * Boolean getters use the is prefix and the others use get, so the bean property names
         * match the field names in both cases; for example, isAuditionFlag maps to auditionFlag.
         */
        public boolean isAuditionFlag() {
            return auditionFlag;
        }

        public void setAuditionFlag(boolean auditionFlag) {
            this.auditionFlag = auditionFlag;
        }

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        /**
         * buyNum is an int stored as given; buyFlag is tracked separately, and nothing links the
         * count to the flag.
         */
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

        public int getCoursePlanId() {
            return coursePlanId;
        }

        public void setCoursePlanId(int coursePlanId) {
            this.coursePlanId = coursePlanId;
        }

        /**
         * Returns coursePrice as stored; crossPrice is a separate public field, and nothing here
         * relates the two.
         */
        public double getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(double coursePrice) {
            this.coursePrice = coursePrice;
        }

        public int getOutlineYear() {
            return outlineYear;
        }

        public void setOutlineYear(int outlineYear) {
            this.outlineYear = outlineYear;
        }

        public String getPictureKey() {
            return pictureKey;
        }

        public void setPictureKey(String pictureKey) {
            this.pictureKey = pictureKey;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public int getEnrollment() {
            return enrollment;
        }

        public void setEnrollment(int enrollment) {
            this.enrollment = enrollment;
        }
    }

    /**
     * Describes one course class. Being Serializable, Java serialization writes every
     * non-transient field, including the major object and both lists, and each element they hold
     * must itself be serializable or the write fails.
     */
    public static class CourseClassBean implements Serializable {
        private int courseClassId;
        private String className;
        private double classPrice;
        private int courseNum;
        private int lessonNum;
        public MajorBean major;
        private boolean auditionFlag;
        private String beginTime;
        private int saleType;
        private int buyNum;
        private String posterKey;
        private boolean buyFlag;
        private int classCourseType;
        public double crossPrice;
        /**
         * Typed with CoursePlanResponseEntity.LecturerBean from another class, not with the
         * LecturerBean nested at the end of this class, so values of the two types cannot be
         * swapped.
         */
        private List<CoursePlanResponseEntity.LecturerBean> lecturerList;
        private List<String> teachingTypeList;
        /**
         * recommendFlag exists on classes, courses and offline sessions but not on plans, so code
         * that treats the four lists alike cannot read it from a PlanListBean.
         */
        private boolean recommendFlag;
        private int enrollment;

        public boolean isAuditionFlag() {
            return auditionFlag;
        }

        public void setAuditionFlag(boolean auditionFlag) {
            this.auditionFlag = auditionFlag;
        }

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

        /**
         * classPrice is this type's own price field; courses use coursePrice instead, and both sit
         * beside the public crossPrice.
         */
        public double getClassPrice() {
            return classPrice;
        }

        public void setClassPrice(double classPrice) {
            this.classPrice = classPrice;
        }

        /**
         * courseNum and lessonNum are two separate counts on a class, while CourseBean has only
         * lessonNum.
         */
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

        /**
         * Returns the stored list reference, so callers that mutate it change this class's
         * lecturers directly.
         */
        public List<CoursePlanResponseEntity.LecturerBean> getLecturerList() {
            return lecturerList;
        }

        public void setLecturerList(List<CoursePlanResponseEntity.LecturerBean> lecturerList) {
            this.lecturerList = lecturerList;
        }

        public String getPosterKey() {
            return posterKey;
        }

        public void setPosterKey(String posterKey) {
            this.posterKey = posterKey;
        }

        /**
         * Returns the private list here, while PlanListBean exposes its teachingTypeList as a
         * public field instead.
         */
        public List<String> getTeachingTypeList() {
            return teachingTypeList;
        }

        public void setTeachingTypeList(List<String> teachingTypeList) {
            this.teachingTypeList = teachingTypeList;
        }

        public boolean isRecommendFlag() {
            return recommendFlag;
        }

        public void setRecommendFlag(boolean recommendFlag) {
            this.recommendFlag = recommendFlag;
        }

        public int getEnrollment() {
            return enrollment;
        }

        public void setEnrollment(int enrollment) {
            this.enrollment = enrollment;
        }
    }

    /**
     * Describes one standalone course. It is Serializable like CourseClassBean, and its lecturer
     * field holds one CoursePlanResponseEntity.LecturerBean rather than a list, so a course has at
     * most one lecturer object.
     */
    public static class CourseBean implements Serializable {
        private int courseId;
        private String courseName;
        private int lessonNum;
        public MajorBean major;
        /**
         * Stored as given with any int value; nothing here limits its range.
         */
        private int courseAttributeType;
        private int saleType;
        private double coursePrice;
        private boolean buyFlag;
        /**
         * Kept as a String, so no date parsing or format checking happens here, and callers get
         * back exactly the text that was set.
         */
        private String beginTime;
        private boolean auditionFlag;
        private int buyNum;
        private CoursePlanResponseEntity.LecturerBean lecturer;
        public double crossPrice;
        private int outlineYear;
        private boolean recommendFlag;
        private int enrollment;

        public boolean isAuditionFlag() {
            return auditionFlag;
        }

        public void setAuditionFlag(boolean auditionFlag) {
            this.auditionFlag = auditionFlag;
        }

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

        /**
         * Returns the single lecturer reference, which stays null until setLecturer runs.
         */
        public CoursePlanResponseEntity.LecturerBean getLecturer() {
            return lecturer;
        }

        public void setLecturer(CoursePlanResponseEntity.LecturerBean lecturer) {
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

        public boolean isRecommendFlag() {
            return recommendFlag;
        }

        /**
         * Only stores the flag; nothing in this class reads recommendFlag to order or filter
         * items.
         */
        public void setRecommendFlag(boolean recommendFlag) {
            this.recommendFlag = recommendFlag;
        }

        public int getEnrollment() {
            return enrollment;
        }

        public void setEnrollment(int enrollment) {
            this.enrollment = enrollment;
        }
    }

    /**
     * Describes one offline session. It is not Serializable, and its start time is
     * offlineStartTime rather than the beginTime used by classes and courses. offlineDay and
     * offlineType are plain integers stored without checks.
     */
    public static class OfflineListBean {
        private int courseOfflineId;
        private String offlineName;
        private int offlineType;
        private int offlineDay;
        private String posterKey;
        private boolean auditionFlag;
        private boolean buyFlag;
        private String offlineStartTime;
        public MajorBean major;
        /**
         * Like classes, offline sessions are priced by classPrice rather than coursePrice.
         */
        private double classPrice;
        private int saleType;
        private int buyNum;
        public double crossPrice;
        private int classCourseType;
        private boolean recommendFlag;

        public boolean isAuditionFlag() {
            return auditionFlag;
        }

        public void setAuditionFlag(boolean auditionFlag) {
            this.auditionFlag = auditionFlag;
        }

        /**
         * classCourseType is an int on plans, classes and offline sessions but not on courses,
         * which use courseAttributeType instead.
         */
        public int getClassCourseType() {
            return classCourseType;
        }

        public void setClassCourseType(int classCourseType) {
            this.classCourseType = classCourseType;
        }

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        public int getCourseOfflineId() {
            return courseOfflineId;
        }

        public void setCourseOfflineId(int courseOfflineId) {
            this.courseOfflineId = courseOfflineId;
        }

        public double getClassPrice() {
            return classPrice;
        }

        public void setClassPrice(double classPrice) {
            this.classPrice = classPrice;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public String getOfflineName() {
            return offlineName;
        }

        public void setOfflineName(String offlineName) {
            this.offlineName = offlineName;
        }

        public int getOfflineDay() {
            return offlineDay;
        }

        public void setOfflineDay(int offlineDay) {
            this.offlineDay = offlineDay;
        }

        /**
         * Returns the start time text unchanged; there is no conversion to a date type.
         */
        public String getOfflineStartTime() {
            return offlineStartTime;
        }

        public void setOfflineStartTime(String offlineStartTime) {
            this.offlineStartTime = offlineStartTime;
        }

        public String getPosterKey() {
            return posterKey;
        }

        public void setPosterKey(String posterKey) {
            this.posterKey = posterKey;
        }

        public int getOfflineType() {
            return offlineType;
        }

        public void setOfflineType(int offlineType) {
            this.offlineType = offlineType;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public boolean isRecommendFlag() {
            return recommendFlag;
        }

        public void setRecommendFlag(boolean recommendFlag) {
            this.recommendFlag = recommendFlag;
        }
    }

    /**
     * Lecturer details with private fields and accessors. The beans in this class type their
     * lecturers with CoursePlanResponseEntity.LecturerBean, so this type is separate from those.
     */
    public static class LecturerBean {
        private int lecturerId;
        private String lecturerName;
        private String lecturerHeadPic;
        private String lecturerDefaultPhoto;
        private String lecturerIntro;

        /**
         * Returns 0 when no id has been set, since int fields default to zero.
         */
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

        /**
         * lecturerHeadPic and lecturerDefaultPhoto are two independent strings; nothing picks one
         * when the other is null.
         */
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
}
