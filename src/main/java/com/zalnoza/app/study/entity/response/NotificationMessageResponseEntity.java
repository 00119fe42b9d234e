/*
 * Holds one page of in-app messages as a public list of entries with public fields, read and
 * written directly without accessors.
 */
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
        //消息类型，见 NotificationMessageTypeConst；moduleParams 为对应的 id 或链接
        public int moduleType;
        public String moduleParams;
    }
}
