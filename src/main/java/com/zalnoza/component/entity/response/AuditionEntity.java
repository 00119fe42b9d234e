/*
 * Holds a list of free trial resources, each with ids, title, cover, view count and an optional
 * outline year.
 */
package com.zalnoza.component.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * 免费试听列表
 */
public class AuditionEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable, so a whole item can be put in an Intent or Bundle.
     */
    public static class ListBean implements Serializable {
        private int resourceId;
        private int courseId;
        private String resourceTitle;
        private String coverUrl;
        private int viewNum;
        /**
         * Boxed Integer that stays null when no year is set, so check for null before unboxing.
         */
        private Integer outlineYear;

        public int getResourceId() {
            return resourceId;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getResourceTitle() {
            return resourceTitle;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getViewNum() {
            return viewNum;
        }

        public Integer getOutlineYear() {
            return outlineYear;
        }
    }
}
