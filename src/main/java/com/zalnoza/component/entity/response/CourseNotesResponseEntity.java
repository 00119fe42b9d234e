/*
 * Holds a parsed response for a notes listing: a status code, message and success flag wrap a
 * DataBean whose paged result carries page counters and a list of note entries. A second list of
 * the same entry type sits beside it. All members are public fields with no logic, so readers must
 * check data and both lists for null.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class CourseNotesResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {
        public PageResultListBean pageResultList;
        /**
         * Reuses the nested ListBean type, so these entries have exactly the same fields as the
         * paged list entries.
         */
        public List<PageResultListBean.ListBean> resourceNotesList;

        public static class PageResultListBean {

            public boolean emptyFlag;
            public int pageNum;
            public int pageSize;
            public int pages;
            public int total;
            public List<ListBean> list;

            public static class ListBean {

                public String avatarKey;
                public String content;
                public String createTime;
                public String nickName;
                public String sourceName;
                public boolean likeFlag;
                public int courseId;
                public int likesNumber;
                public int notesId;
                public int notesType;
                public int sourceId;
                public int userId;
                public boolean shareFlag;
            }
        }
    }
}
