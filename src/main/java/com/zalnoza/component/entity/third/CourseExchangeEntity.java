/*
 * Public-field holder for exchange records. Each entry gives the goods id, name, type code, major
 * name, creation time as a string and a bought flag.
 */
package com.zalnoza.component.entity.third;

import java.util.List;

/**
 * 课程兑换记录
 */
public class CourseExchangeEntity {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int goodsId;
        public String goodsName;
        //3 课程 5 课程体系
        public int goodsType;
        public String majorName;
        public String createTime;
        public boolean buyFlag;
    }
}
