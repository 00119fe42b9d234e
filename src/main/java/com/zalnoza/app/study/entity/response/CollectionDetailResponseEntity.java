/*
 * Envelope holding a list of per-section counts: the section id and name, the completed count and
 * the question count.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class CollectionDetailResponseEntity {

    public int code;
    public String msg;
    public List<DataBean> data;
    public boolean success;

    public static class DataBean {
        public int completedNum;
        public int questionNum;
        public int sectionId;
        public String sectionName;
    }
}
