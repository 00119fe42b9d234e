// Stand-in for the Polyv live-class SDK (cloudclass.model.PolyvLiveClassDetailVO): the details of a live channel.
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveClassDetailVO {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String rtcType, watchStatus, startTime;

        public String getWatchStatus() {
            return watchStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getRtcType() {
            return rtcType;
        }
    }
}
