/*
 * Response wrapper for an update check, exposing a code, a message and data with a version string
 * and a force-update flag.
 */
package com.zalnoza.app.study.entity.response;

public class AppUpdateRespEntity {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        //版本号，如 v1.2.0
        private String version;
        /**
         * Defaults to false if never filled.
         */
        private boolean forceUpdateFlag;

        public String getVersion() {
            return version;
        }

        public boolean isForceUpdateFlag() {
            return forceUpdateFlag;
        }
    }
}
