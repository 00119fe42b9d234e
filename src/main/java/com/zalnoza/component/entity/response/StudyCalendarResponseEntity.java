/*
 * Holds a study-calendar response: an envelope of msg, code and success around a list of day
 * entries, each with its date, live count, flag and sessions. All fields are public with no
 * accessors and are read and written directly; dates and times stay as Strings that nothing here
 * parses.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class StudyCalendarResponseEntity {

    public String msg;
    public int code;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * liveCourseCount and haveLiveCourseFlag are stored apart from liveList, so nothing here
         * ties them to its size.
         */
        public int liveCourseCount;
        public String liveDate;
        public boolean haveLiveCourseFlag;
        public List<LiveListBean> liveList;

        public static class LiveListBean {

            public int liveCourseResourceId;
            public int courseLiveType;
            public int playbackType;
            public String liveTitle;
            public String liveStartTime;
            public String liveEndTime;
            public String lecturerName;
            public String playbackVideoId;
            public int playbackStatus;
            public String lecturerHeadPic;
            public int saleType;
            public int courseId;
            public String oldPlaybackVideoId;
            public boolean completedFlag;
            public String courseName;
            public String majorName;
            public int courseClassId;
            public int channelId;
            public int userWatchPosition;
            public int courseAttributeType;
            public int resourceDuration;
            public int majorId;
        }
    }
}
