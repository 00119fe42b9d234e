package com.zalnoza.app.study.entity.request;

import java.util.List;

public class AliActionRequestEntity {

    /**
     * seriesCode : string
     * version : productVersion
     * os : android
     * browser : string
     * eventList : [{"eventType":0,"downlink":0,"msg":"string","networkType":"string","rtt":0,"duration":0,"currentTime":"string"}]
     * platform : 0
     */

    public String seriesCode;
    public String version;
    public String os;
    public String browser;
    public int platform;
    public List<EventListBean> eventList;

    /**
     * One monitoring sample; several can be collected in eventList for a single report.
     */
    public static class EventListBean {
        /**
         * eventType : 0
         * downlink : 0
         * msg : string
         * networkType : string
         * rtt : 0
         * duration : 0
         * currentTime : string
         */

        public int eventType;

        /**
         * 下行带宽，单位Mbit/s
         */
        public long downlink;
        /**
         * A value of 5000 means one report every 5 seconds.
         */
        public long duration;//监控周期（也就是客户端多久上报一次数据，单位为毫秒）
        public int rtt;//往返延迟时间，单位为ms
        public String msg;
        public String networkType;//网络连接类型
        /**
         * Clock time only, for example 14:05:09, with no date part.
         */
        public String currentTime;// HH:mm:ss时间格式
    }
}
