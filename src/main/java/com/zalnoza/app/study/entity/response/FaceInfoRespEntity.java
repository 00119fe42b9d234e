/*
 * Holds a nested response: a top-level code, msg and success flag plus one DataEntity, which
 * carries two lists, one of course entries and one of class entries, and each class entry carries
 * its own list of lecturers. Every field sits behind a getter and setter pair that stores or
 * returns the value as it is, with no checks and no copying. Only three methods derive anything:
 * the two OrZero price getters put a zero BigDecimal in place of null, and getCourseClassTypeText
 * passes the stored numeric type to CourseTypeConst.getType. No method needs another to have been
 * called first.
 */
package com.zalnoza.app.study.entity.response;

import com.zalnoza.app.study.common.CourseTypeConst;

import java.math.BigDecimal;
import java.util.List;

/**
 * Top of the structure; every nested value is reached through getData, so a caller must handle a
 * null data before going further down.
 */
public class FaceInfoRespEntity {

    /**
     * A primitive int, so an instance whose setCode never ran reports 0, and a reader cannot tell
     * an unset code from a real zero.
     */
    private int code;
    /**
     * Stays null until setData is called, so a chain such as getData().getCourseAppIndexVOList()
     * needs a null check at each step.
     */
    private DataEntity data;
    private String msg;
    /**
     * Defaults to false and is stored separately from code, and nothing here keeps the two
     * consistent with each other.
     */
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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Payload of the response, with scalar fields for the offline course and the two lists that
     * hold the course and class entries.
     */
    public static class DataEntity {

        /**
         * An int here, unlike the BigDecimal classPrice on each CourseClassAppIndexVOListEntity,
         * so this level holds no fractional amount and the two prices need conversion before they
         * can be compared.
         */
        private int classPrice;
        private int courseOfflineId;
        private String description;
        private String detailUrl;
        /**
         * Both list getters return the stored reference, not a copy, so adding to or removing from
         * a returned list changes this DataEntity; each list is null, not empty, until its setter
         * runs.
         */
        private List<CourseAppIndexVOListEntity> courseAppIndexVOList;
        private List<CourseClassAppIndexVOListEntity> courseClassAppIndexVOList;

        public int getClassPrice() {
            return classPrice;
        }

        public void setClassPrice(int classPrice) {
            this.classPrice = classPrice;
        }

        public int getCourseOfflineId() {
            return courseOfflineId;
        }

        public void setCourseOfflineId(int courseOfflineId) {
            this.courseOfflineId = courseOfflineId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public List<CourseAppIndexVOListEntity> getCourseAppIndexVOList() {
            return courseAppIndexVOList;
        }

        public void setCourseAppIndexVOList(List<CourseAppIndexVOListEntity> courseAppIndexVOList) {
            this.courseAppIndexVOList = courseAppIndexVOList;
        }

        public List<CourseClassAppIndexVOListEntity> getCourseClassAppIndexVOList() {
            return courseClassAppIndexVOList;
        }

        public void setCourseClassAppIndexVOList(List<CourseClassAppIndexVOListEntity> courseClassAppIndexVOList) {
            this.courseClassAppIndexVOList = courseClassAppIndexVOList;
        }

        /**
         * One course entry. Its price is its only BigDecimal field and the only field with a
         * getter that tolerates null.
         */
        public static class CourseAppIndexVOListEntity {

            private String beginTime;
            private int boughtNum;
            /**
             * The primitive booleans buyFlag, displaySignUpFlag, recommendFlag and shelvesFlag
             * read false until they are set, so false covers both an explicit false and a value
             * that was never given.
             */
            private boolean buyFlag;
            private int courseAttributeType;
            private int courseId;
            private String courseIntro;
            private String courseName;
            /**
             * This may be null. getCoursePrice returns it as it is, while getCoursePriceOrZero gives
             * zero in its place.
             */
            private BigDecimal coursePrice;
            /**
             * Unlike courseClassType on the class entry, this code has no text getter in this
             * class, so any lookup against CourseTypeConst is left to the caller.
             */
            private int courseType;
            private boolean displaySignUpFlag;
            private String lecturerName;
            private String lecturerPicKey;
            private int outlineYear;
            private boolean recommendFlag;
            private int resourceNum;
            private int saleType;
            private boolean shelvesFlag;

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public int getBoughtNum() {
                return boughtNum;
            }

            public void setBoughtNum(int boughtNum) {
                this.boughtNum = boughtNum;
            }

            public int getCourseAttributeType() {
                return courseAttributeType;
            }

            public void setCourseAttributeType(int courseAttributeType) {
                this.courseAttributeType = courseAttributeType;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCourseIntro() {
                return courseIntro;
            }

            public void setCourseIntro(String courseIntro) {
                this.courseIntro = courseIntro;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public BigDecimal getCoursePrice() {
                return coursePrice;
            }

            /**
             * Returns the stored object itself when it is not null, and otherwise builds a new
             * BigDecimal from 0, with scale 0, on each call. For example, a stored 12.50 comes
             * back as that same 12.50 and a null comes back as 0. Because BigDecimal.equals also
             * compares scale, this 0 is not equals to 0.00, so compare prices with compareTo.
             */
            public BigDecimal getCoursePriceOrZero() {
                return coursePrice == null ? new BigDecimal(0) : coursePrice;
            }

            public void setCoursePrice(BigDecimal coursePrice) {
                this.coursePrice = coursePrice;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public String getLecturerName() {
                return lecturerName;
            }

            public void setLecturerName(String lecturerName) {
                this.lecturerName = lecturerName;
            }

            public String getLecturerPicKey() {
                return lecturerPicKey;
            }

            public void setLecturerPicKey(String lecturerPicKey) {
                this.lecturerPicKey = lecturerPicKey;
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

            public void setRecommendFlag(boolean recommendFlag) {
                this.recommendFlag = recommendFlag;
            }

            public int getResourceNum() {
                return resourceNum;
            }

            public void setResourceNum(int resourceNum) {
                this.resourceNum = resourceNum;
            }

            public boolean isBuyFlag() {
                return buyFlag;
            }

            public void setBuyFlag(boolean buyFlag) {
                this.buyFlag = buyFlag;
            }

            public int getSaleType() {
                return saleType;
            }

            public void setSaleType(int saleType) {
                this.saleType = saleType;
            }

            public boolean isDisplaySignUpFlag() {
                return displaySignUpFlag;
            }

            public void setDisplaySignUpFlag(boolean displaySignUpFlag) {
                this.displaySignUpFlag = displaySignUpFlag;
            }

            public boolean isShelvesFlag() {
                return shelvesFlag;
            }

            public void setShelvesFlag(boolean shelvesFlag) {
                this.shelvesFlag = shelvesFlag;
            }
        }

        /**
         * One class entry. It carries its own lecturer list and a list of course type codes
         * alongside a single courseClassType.
         */
        public static class CourseClassAppIndexVOListEntity {

            private String beginTime;
            private boolean buyFlag;
            private int buyNum;
            private String classIntro;
            private String className;
            /**
             * May be null: getClassPrice returns the null as it is, while getClassPriceOrZero puts
             * zero in its place.
             */
            private BigDecimal classPrice;
            private int courseClassId;
            private int courseClassType;
            private int courseNum;
            private int courseResourceNum;
            private boolean enrollmentFlag;
            private int saleType;
            private boolean shelvesFlag;
            /**
             * Holds boxed Integers, so an element may be null, and unboxing such an element into
             * an int throws NullPointerException.
             */
            private List<Integer> courseTypes;
            private List<LecturerVOListEntity> lecturerVOList;

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public int getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(int buyNum) {
                this.buyNum = buyNum;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public BigDecimal getClassPrice() {
                return classPrice;
            }

            /**
             * Follows the same rule as getCoursePriceOrZero: the stored value when present, else a
             * new zero of scale 0. For example, null gives 0 and 99.9 gives that same 99.9.
             */
            public BigDecimal getClassPriceOrZero() {
                return classPrice == null ? new BigDecimal(0) : classPrice;
            }

            public void setClassPrice(BigDecimal classPrice) {
                this.classPrice = classPrice;
            }

            public int getCourseClassId() {
                return courseClassId;
            }

            public void setCourseClassId(int courseClassId) {
                this.courseClassId = courseClassId;
            }

            public int getCourseClassType() {
                return courseClassType;
            }

            /**
             * Passes the stored int to CourseTypeConst.getType and returns whatever that lookup
             * gives. The mapping from codes to text lives there, so a new code needs an entry
             * there and not here, and a courseClassType that was never set is looked up as 0.
             */
            public String getCourseClassTypeText() {
                return CourseTypeConst.getType(courseClassType);
            }

            public void setCourseClassType(int courseClassType) {
                this.courseClassType = courseClassType;
            }

            public int getCourseNum() {
                return courseNum;
            }

            public void setCourseNum(int courseNum) {
                this.courseNum = courseNum;
            }

            public int getCourseResourceNum() {
                return courseResourceNum;
            }

            public void setCourseResourceNum(int courseResourceNum) {
                this.courseResourceNum = courseResourceNum;
            }

            public List<Integer> getCourseTypes() {
                return courseTypes;
            }

            public void setCourseTypes(List<Integer> courseTypes) {
                this.courseTypes = courseTypes;
            }

            public List<LecturerVOListEntity> getLecturerVOList() {
                return lecturerVOList;
            }

            public void setLecturerVOList(List<LecturerVOListEntity> lecturerVOList) {
                this.lecturerVOList = lecturerVOList;
            }

            public String getClassIntro() {
                return classIntro;
            }

            public void setClassIntro(String classIntro) {
                this.classIntro = classIntro;
            }

            public boolean isBuyFlag() {
                return buyFlag;
            }

            public void setBuyFlag(boolean buyFlag) {
                this.buyFlag = buyFlag;
            }

            public int getSaleType() {
                return saleType;
            }

            public void setSaleType(int saleType) {
                this.saleType = saleType;
            }

            public boolean isEnrollmentFlag() {
                return enrollmentFlag;
            }

            public void setEnrollmentFlag(boolean enrollmentFlag) {
                this.enrollmentFlag = enrollmentFlag;
            }

            public boolean isShelvesFlag() {
                return shelvesFlag;
            }

            public void setShelvesFlag(boolean shelvesFlag) {
                this.shelvesFlag = shelvesFlag;
            }

            /**
             * Has the same three fields as HighFaceRespEntity's LecturerAppVOListEntity but is a
             * separate type, so an instance of one cannot be passed where the other is expected.
             */
            public static class LecturerVOListEntity {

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
}
