/*
 * Holds a list of course classes as private fields behind getters and setters. Each class carries
 * schedule, purchase count, price, type, flags and lecturers. Two members compute values:
 * getClassPriceOrZero replaces a null price with zero, and getCourseClassTypeText turns the stored
 * type code into text through CourseClassTypeConst on every call. Lists are stored and returned by
 * reference, so edits to a returned list change the entity.
 */
package com.zalnoza.app.study.entity.response;

import com.zalnoza.app.study.common.CourseClassTypeConst;

import java.math.BigDecimal;
import java.util.List;

public class CourseClassRespEntity {

    private int code;
    private String msg;
    private boolean success;
    /**
     * Null until setData is called. An empty list and a null one are different states.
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

        /**
         * Begin time kept as an unparsed string.
         */
        private String beginTime;
        private int buyNum;
        private String className;
        /**
         * Null until set. getClassPrice then returns null, while getClassPriceOrZero returns 0.
         */
        private BigDecimal classPrice;
        private int courseClassId;
        private int courseClassType;
        private int courseNum;
        private int courseResourceNum;
        private int saleType;
        /**
         * Integer elements may be null, and unboxing such an element to int throws
         * NullPointerException.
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
         * 课程班的价格，如果为空，则为0
         */
        public BigDecimal getClassPriceOrZero() {
            // Builds a fresh BigDecimal(0) on each call while the price is null. Example: a null
            // price yields 0, equal to BigDecimal.ZERO by compareTo. A stored 0.00 is returned as
            // is, and equals against new BigDecimal(0) is false because the scales differ.
            if (classPrice == null) {
                return new BigDecimal(0);
            } else {
                return classPrice;
            }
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
         * Recomputed on each call from the current courseClassType through
         * CourseClassTypeConst.getType, and nothing is cached. A later setCourseClassType
         * therefore changes the text the next call returns.
         */
        public String getCourseClassTypeText() {
            return CourseClassTypeConst.getType(courseClassType);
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

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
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


        private String classIntro;

        /**
         * buyFlag and enrollmentFlag are independent booleans. Neither is set from the other, and
         * both read false until assigned.
         */
        private boolean buyFlag;
        private boolean enrollmentFlag;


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


        /**
         * Lecturer entry holding a name, a picture key and an id. The key string is kept as given
         * and not resolved here.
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

        /**
         * These accessors read and write the enrollmentFlag field declared beside buyFlag.
         */
        public boolean isEnrollmentFlag() {
            return enrollmentFlag;
        }

        public void setEnrollmentFlag(boolean enrollmentFlag) {
            this.enrollmentFlag = enrollmentFlag;
        }
    }

}
