/*
 * Response with public fields whose data wraps payData, the same WeChat Pay parameters that
 * WxPayRespEntity holds, filled directly by Gson.
 */
package com.zalnoza.app.study.entity.response;

import com.google.gson.annotations.SerializedName;

public class WxPayResponseEntity {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public PayDataBean payData;
    }

    public static class PayDataBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * Gson maps the JSON key package onto packageX, because package is reserved in Java.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
