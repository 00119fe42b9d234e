/*
 * Models the envelope of a home-page response: a status code, a message, a success flag and a
 * DataBean payload. DataBean gathers the page's sections, each a list of its own item bean, along
 * with a display configuration and a school count. Almost every field is public and read or
 * written without accessors; displayConfig is the exception, with a getter and setter.
 */
package com.zalnoza.component.entity.response;

import java.util.ArrayList;
import java.util.List;

public class HomeResponseEntity {

    /**
     * code, msg and success are stored independently. Nothing here derives success from code, so
     * the two can disagree if set that way.
     */
    public int code;
    /**
     * Null until assigned. DataBean's lists likewise start as null, so callers must check them
     * before iterating.
     */
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {
        /**
         * The only private DataBean field. Its type is Parcelable, so it can be passed through a
         * Parcel, which the rest of this response cannot.
         */
        private MajorHomeDisplayConfigEntity displayConfig;

        public MajorHomeDisplayConfigEntity getDisplayConfig() {
            return displayConfig;
        }

        public void setDisplayConfig(MajorHomeDisplayConfigEntity displayConfig) {
            this.displayConfig = displayConfig;
        }

        public List<ClassListBean> classList;

        public List<FreeListBean> freeList;

        public List<LiveListBean> liveList;

        public List<OfflineListBean> offlineList;

        public List<PlanListBean> planList;

        public List<LiveResourceListBean> liveResourceList;

        public List<VideoListBean> videoList;
        /**
         * Plain int, so it reads 0 when never set.
         */
        public int schoolNum;

        public static class ClassListBean {
            public boolean buyFlag;
            public int buyNum;
            public int classCourseType;
            public String className;
            public double classPrice;
            public int courseClassId;
            public int courseNum;
            public double crossPrice;
            public int lessonNum;
            public int saleType;
            public String teachingType;
            public String beginTime;

            /**
             * ClassListBean keeps both a single teachingType string and teachingTypeList. Nothing
             * keeps the two forms in step.
             */
            public List<LecturerListBean> lecturerList;
            public List<String> teachingTypeList;

            public static class LecturerListBean {
                public String lecturerDefaultPhoto;
                public String lecturerHeadPic;
                public int lecturerId;
                public String lecturerIntro;
                public String lecturerName;
            }
        }

        public static class FreeListBean {
            public String beginTime;
            public boolean buyFlag;
            public int buyNum;
            public int courseAttributeType;
            public int courseId;
            public String courseName;

            public LecturerBean lecturer;
            public int lessonNum;
            public int outlineYear;
            public int saleType;

            /**
             * FreeListBean, LiveListBean and VideoListBean each declare their own LecturerBean
             * with the same five fields. ClassListBean.LecturerListBean has those fields too, but
             * all four are distinct types and cannot be assigned to one another.
             */
            public static class LecturerBean {
                public int lecturerId;
                public String lecturerName;
                public String lecturerDefaultPhoto;
                public String lecturerHeadPic;
                public String lecturerIntro;
            }
        }

        public static class LiveListBean {
            public boolean buyFlag;
            public int buyNum;
            public int courseAttributeType;
            public int courseId;
            public String courseName;

            public LecturerBean lecturer;
            public int lessonNum;
            public int saleType;
            public double coursePrice;
            public double crossPrice;

            public static class LecturerBean {
                public int lecturerId;
                public String lecturerName;
                public String lecturerDefaultPhoto;
                public String lecturerHeadPic;
                public String lecturerIntro;

            }
        }

        public static class OfflineListBean {
            public boolean buyFlag;
            public int buyNum;
            public double classPrice;
            public int courseOfflineId;
            public double crossPrice;
            public int offlineDay;
            public String offlineName;
            public String offlineStartTime;
            public String posterKey;
            public int saleType;
            /**
             * MajorBean is shared by OfflineListBean and PlanListBean, the two sections here that
             * carry a major.
             */
            public MajorBean major;

        }

        public static class PlanListBean {
            public boolean auditionFlag;
            public boolean buyFlag;
            public int buyNum;
            public int classCourseType;
            public int classNum;
            public int coursePlanId;
            public double coursePrice;
            public String coverKey;
            public int courseNum;
            public int courseIconType;
            public int enrollment;

            public MajorBean major;
            public int outlineYear;
            /**
             * A double stored as given, with no range imposed by this class.
             */
            public double passingRate;
            public String pictureKey;
            public String planName;
            public int saleType;
            public int serviceType;
            /**
             * ArrayList here, while ClassListBean declares the same field name as List.
             */
            public ArrayList<String> teachingTypeList;

        }

        public static class MajorBean {

            public int majorId;
            public String majorName;

        }

        public static class LiveResourceListBean {
            public boolean courseBuyFlag;
            public int courseId;
            public int courseLiveType;
            public String lecturerHeadPic;
            public String lecturerName;
            public String liveStartTime;
            public int powerType;
            public boolean remindFlag;
            public int resourceId;
            public String resourceTitle;
            public int viewerNum;

        }

        /**
         * Has the same fields as LiveListBean, including its own LecturerBean, but the two are
         * separate types.
         */
        public static class VideoListBean {
            public boolean buyFlag;
            public int buyNum;
            public int courseAttributeType;
            public int courseId;
            public String courseName;
            public double coursePrice;
            public double crossPrice;

            public LecturerBean lecturer;
            public int lessonNum;
            public int saleType;

            public static class LecturerBean {
                public String lecturerDefaultPhoto;
                public String lecturerHeadPic;
                public int lecturerId;
                public String lecturerIntro;
                public String lecturerName;

            }
        }
    }


}
