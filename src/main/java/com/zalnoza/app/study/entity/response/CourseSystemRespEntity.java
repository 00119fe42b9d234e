/*
 * Models a course catalogue tree: a subject holds course plans, and each plan holds two separate
 * lists, single courses and course classes, with each class listing its lecturers. Every type is a
 * bean of private fields with getter and setter pairs, so data goes in through setters and comes
 * out through getters. Prices are BigDecimal. The three OrZero getters turn a null price into
 * zero, and the plain getters pass null through. List getters hand back the stored List objects
 * themselves, so a caller that edits a returned list changes this object.
 */
package com.zalnoza.app.study.entity.response;

import com.zalnoza.app.study.common.CourseClassTypeConst;

import java.math.BigDecimal;
import java.util.List;

public class CourseSystemRespEntity {

    /**
     * CoursePlanListEntity has its own planSubjectId field; nothing here keeps it equal to this
     * one.
     */
    private int planSubjectId;
    private int majorId;
    private String subjectTitle;
    private String subjectBrief;
    private String description;
    /**
     * Defaults to false until setEnabledFlag runs. The getter follows the boolean bean form
     * isEnabledFlag.
     */
    private boolean enabledFlag;
    /**
     * Null until setCoursePlanList runs. No empty list is created on construction.
     */
    private List<CoursePlanListEntity> coursePlanList;

    public int getPlanSubjectId() {
        return planSubjectId;
    }

    public void setPlanSubjectId(int planSubjectId) {
        this.planSubjectId = planSubjectId;
    }

    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public String getSubjectBrief() {
        return subjectBrief;
    }

    public void setSubjectBrief(String subjectBrief) {
        this.subjectBrief = subjectBrief;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored reference, not a copy. Adding or removing entries through it changes this
     * subject's plans.
     */
    public List<CoursePlanListEntity> getCoursePlanList() {
        return coursePlanList;
    }

    /**
     * Stores the caller's list object as is, so later changes the caller makes to that list show
     * through getCoursePlanList.
     */
    public void setCoursePlanList(List<CoursePlanListEntity> coursePlanList) {
        this.coursePlanList = coursePlanList;
    }

    public boolean isEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    /**
     * One course plan under a subject, with its name, picture key, descriptions, price, purchase
     * flag and two child lists.
     */
    public static class CoursePlanListEntity {
        private int planSubjectId;
        private int coursePlanId;
        private String planName;
        private String pictureKey;
        private String planBrief;
        private String description;
        private List<CourseListEntity> courseList;
        /**
         * courseList and courseClassList use different entry types and are independent. Each is
         * null until its setter runs, and a plan may fill either, both or neither.
         */
        private List<CourseClassListEntity> courseClassList;
        /**
         * Null until set. getCoursePrice passes that null on, while getCoursePriceOrZero does not.
         */
        private BigDecimal coursePrice;
        /**
         * The plan's own flag. Class and course entries each keep a separate buyFlag, and nothing
         * here derives one from another.
         */
        private boolean buyFlag;

        public int getCoursePlanId() {
            return coursePlanId;
        }

        public void setCoursePlanId(int coursePlanId) {
            this.coursePlanId = coursePlanId;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getPictureKey() {
            return pictureKey;
        }

        public void setPictureKey(String pictureKey) {
            this.pictureKey = pictureKey;
        }

        public int getPlanSubjectId() {
            return planSubjectId;
        }

        public void setPlanSubjectId(int planSubjectId) {
            this.planSubjectId = planSubjectId;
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

        public List<CourseListEntity> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListEntity> courseList) {
            this.courseList = courseList;
        }

        public List<CourseClassListEntity> getCourseClassList() {
            return courseClassList;
        }

        public void setCourseClassList(List<CourseClassListEntity> courseClassList) {
            this.courseClassList = courseClassList;
        }

        /**
         * When no price was set, calling add or compareTo on this result throws
         * NullPointerException, so call sites doing arithmetic need their own null check.
         */
        public BigDecimal getCoursePrice() {
            return this.coursePrice;
        }

        public BigDecimal getCoursePriceOrZero() {
            // Each null call builds a new BigDecimal of value 0 and scale 0. A set price keeps its
            // own scale, so 0 and 0.00 are equal by compareTo but not by equals.
            return this.coursePrice == null ? new BigDecimal(0) : this.coursePrice;
        }

        public void setCoursePrice(BigDecimal coursePrice) {
            this.coursePrice = coursePrice;
        }

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        /**
         * One class offering inside a plan, with its price, course count and hours, type code,
         * lecturer list, course type strings, start time and sale and shelf flags.
         */
        public static class CourseClassListEntity {
            /**
             * Same name as the plan's coursePlanId; the value is stored as given and not checked
             * against the enclosing plan.
             */
            private int coursePlanId;
            private int courseClassId;
            private String className;
            private String classIntro;
            /**
             * Null until setClassPrice runs; getClassPriceOrZero covers that case.
             */
            private BigDecimal classPrice;
            private int courseCount;
            /**
             * courseHours and courseCount are independent ints; neither is computed from the
             * other.
             */
            private int courseHours;
            private int classCourseType;
            private List<LecturerListEntity> lecturerList;
            /**
             * Plain strings, separate from the int classCourseType code; null until set.
             */
            private List<String> courseTypeList;
            private String beginTime;
            private int saleType;
            private boolean buyFlag;
            /**
             * shelvesFlag and buyFlag both default to false when never set.
             */
            private boolean shelvesFlag;

            public int getCoursePlanId() {
                return coursePlanId;
            }

            public void setCoursePlanId(int coursePlanId) {
                this.coursePlanId = coursePlanId;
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

            public String getClassIntro() {
                return classIntro;
            }

            public void setClassIntro(String classIntro) {
                this.classIntro = classIntro;
            }

            public BigDecimal getClassPrice() {
                return classPrice;
            }

            /**
             * Same zero fallback as the plan's getCoursePriceOrZero: a null classPrice reads as 0 with
             * scale 0.
             */
            public BigDecimal getClassPriceOrZero() {
                // When a price is set, the stored BigDecimal object itself is returned; BigDecimal
                // is immutable, so callers cannot alter it through this reference.
                return this.classPrice == null ? new BigDecimal(0) : classPrice;
            }

            public void setClassPrice(BigDecimal classPrice) {
                this.classPrice = classPrice;
            }

            public int getCourseCount() {
                return courseCount;
            }

            public void setCourseCount(int courseCount) {
                this.courseCount = courseCount;
            }

            public int getCourseHours() {
                return courseHours;
            }

            public void setCourseHours(int courseHours) {
                this.courseHours = courseHours;
            }

            public int getClassCourseType() {
                return classCourseType;
            }


            /**
             * Text form of classCourseType. The mapping, including what an unknown code yields,
             * comes from CourseClassTypeConst.getType.
             */
            public String getClassCourseTypeText() {
                return CourseClassTypeConst.getType(classCourseType);
            }

            public void setClassCourseType(int classCourseType) {
                this.classCourseType = classCourseType;
            }

            public List<LecturerListEntity> getLecturerList() {
                return lecturerList;
            }

            public void setLecturerList(List<LecturerListEntity> lecturerList) {
                this.lecturerList = lecturerList;
            }

            public List<String> getCourseTypeList() {
                return courseTypeList;
            }

            public void setCourseTypeList(List<String> courseTypeList) {
                this.courseTypeList = courseTypeList;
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

            public boolean isBuyFlag() {
                return buyFlag;
            }

            public void setBuyFlag(boolean buyFlag) {
                this.buyFlag = buyFlag;
            }

            public boolean isShelvesFlag() {
                return shelvesFlag;
            }

            public void setShelvesFlag(boolean shelvesFlag) {
                this.shelvesFlag = shelvesFlag;
            }

            /**
             * Lecturer summary for a class: id, two name strings and a head picture URL, each
             * stored as given.
             */
            public static class LecturerListEntity {
                private int lecturerId;
                private String fullName;
                private String stageName;
                /**
                 * A URL string here, while CourseListEntity has only a lecturerPicKey string and
                 * no lecturer list.
                 */
                private String headPicUrl;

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

                public String getHeadPicUrl() {
                    return headPicUrl;
                }

                public void setHeadPicUrl(String headPicUrl) {
                    this.headPicUrl = headPicUrl;
                }
            }
        }

        /**
         * One single course in a plan. It names one lecturer directly through lecturerId,
         * stageName and lecturerPicKey instead of a lecturer list.
         */
        public static class CourseListEntity {
            private int courseId;
            private int coursePlanId;
            private String courseName;
            private int courseType;
            private int courseAttributeType;
            private int lecturerId;
            private String stageName;
            private String courseIntro;
            private boolean recommendFlag;
            private int courseCount;
            private int saleType;
            /**
             * Null until setCoursePrice runs, like the plan and class prices.
             */
            private BigDecimal coursePrice;
            private String beginTime;
            /**
             * outlineYear is a plain int that defaults to 0 when unset, not a date type.
             */
            private int outlineYear;
            private boolean buyFlag;
            private boolean shelvesFlag;
            private String lecturerPicKey;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public int getCoursePlanId() {
                return coursePlanId;
            }

            public void setCoursePlanId(int coursePlanId) {
                this.coursePlanId = coursePlanId;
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

            public int getCourseAttributeType() {
                return courseAttributeType;
            }

            public void setCourseAttributeType(int courseAttributeType) {
                this.courseAttributeType = courseAttributeType;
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

            public String getCourseIntro() {
                return courseIntro;
            }

            public void setCourseIntro(String courseIntro) {
                this.courseIntro = courseIntro;
            }

            public boolean isRecommendFlag() {
                return recommendFlag;
            }

            public void setRecommendFlag(boolean recommendFlag) {
                this.recommendFlag = recommendFlag;
            }

            public int getCourseCount() {
                return courseCount;
            }

            public void setCourseCount(int courseCount) {
                this.courseCount = courseCount;
            }

            public int getSaleType() {
                return saleType;
            }

            public void setSaleType(int saleType) {
                this.saleType = saleType;
            }

            /**
             * Passes null through when unset; see getCoursePriceOrZero for the zero fallback.
             */
            public BigDecimal getCoursePrice() {
                return coursePrice;
            }

            public BigDecimal getCoursePriceOrZero() {
                // Example: with coursePrice unset, this returns 0 (scale 0); with it set to new
                // BigDecimal("0.00"), it returns that object, which compareTo treats as equal to 0
                // while equals does not.
                return coursePrice == null ? new BigDecimal(0) : coursePrice;
            }

            public void setCoursePrice(BigDecimal coursePrice) {
                this.coursePrice = coursePrice;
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

            public boolean isBuyFlag() {
                return buyFlag;
            }

            public void setBuyFlag(boolean buyFlag) {
                this.buyFlag = buyFlag;
            }

            public boolean isShelvesFlag() {
                return shelvesFlag;
            }

            public void setShelvesFlag(boolean shelvesFlag) {
                this.shelvesFlag = shelvesFlag;
            }

            public String getLecturerPicKey() {
                return lecturerPicKey;
            }

            public void setLecturerPicKey(String lecturerPicKey) {
                this.lecturerPicKey = lecturerPicKey;
            }

        }

    }
}
