/*
 * Holds the detail of one course: prices, schedule, lecturers, share records, share settings and
 * the resource the user is currently on, inside a code, message and success wrapper. All fields
 * are public and there is no logic.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class CourseInfoResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {

        public int playbackType;
        public String courseName;
        public int saleType;
        public double crossPrice;
        public int courseId;
        public String beginTime;
        public String coverKey;
        public double coursePrice;
        public String description;
        public boolean testPaperFlag;
        public List<UserShareGoodsRecordVOBean> userShareGoodsRecordList;
        public List<CourseLecturerListBean> courseLecturerList;
        public int classCourseType;
        public boolean firstResourceFlag;
        /**
         * currentCourseId, currentResourceId, currentResourceAttributeType and
         * currentResourceTitle are separate fields beside courseId, and nothing here requires
         * currentCourseId to equal courseId.
         */
        public int currentCourseId;
        public int currentResourceId;
        public int currentResourceAttributeType;
        public String currentResourceTitle;
        public String courseIntro;
        public boolean buyFlag;
        public int majorId;
        public String majorName;
        public int offlineDay;
        public int outlineYear;
        public CourseSettingVOBean courseSetting;


        /**
         * An inner, non-static class, so creating one in code needs an enclosing DataBean
         * instance, as in dataBean.new UserShareGoodsRecordVOBean(); the same applies to
         * CourseSettingVOBean.
         */
        @SuppressWarnings("unused")
        public class UserShareGoodsRecordVOBean {

            public String sharedName;
            public int goodsType;
            public int orderId;
            public String sharedAvatar;
            public int goodsId;
            public int sharedUserId;
        }

        @SuppressWarnings("unused")
        public class CourseSettingVOBean {

            public boolean shareUnlockEnableFlag;
            public boolean sharePosterEnableFlag;
            public int settingId;
            public String sharePoster;
            public String sharePosterUrl;
            public int shareUnlockNum;
        }

        /**
         * Declared static, unlike the two types above, so it can be created without a DataBean.
         */
        public static class CourseLecturerListBean {

            public int lecturerId;
            public String lecturerHeadPic;
            public String lecturerDefaultPhoto;
            public String lecturerIntro;
            public String lecturerName;
        }
    }
}
