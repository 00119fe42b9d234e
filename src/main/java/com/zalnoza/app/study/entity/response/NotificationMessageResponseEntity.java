package com.zalnoza.app.study.entity.response;

import java.util.List;

/**
 * 站内消息分页
 */
public class NotificationMessageResponseEntity {

    public List<ListBean> list;

    public static class ListBean {
        public String title;
        public String content;
        public String createTime;
    }
}
