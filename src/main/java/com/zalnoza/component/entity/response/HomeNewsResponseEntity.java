/*
 * Holds a news category's id and name along with its news items, each with id, title, publish time
 * and click count.
 */
package com.zalnoza.component.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * 首页资讯分类及其资讯
 */
public class HomeNewsResponseEntity implements Serializable {
    private int newsTypeId;
    private String newsTypeName;
    private List<NewsListBean> newsList;

    public int getNewsTypeId() {
        return newsTypeId;
    }

    public String getNewsTypeName() {
        return newsTypeName;
    }

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    /**
     * Also Serializable because the category object holds these items, and Java serialization of
     * the category fails if any element cannot be serialized.
     */
    public static class NewsListBean implements Serializable {
        private int newsId;
        private String newsTitle;
        private String publishTime;
        private int clickCount;

        public int getNewsId() {
            return newsId;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public int getClickCount() {
            return clickCount;
        }
    }
}
