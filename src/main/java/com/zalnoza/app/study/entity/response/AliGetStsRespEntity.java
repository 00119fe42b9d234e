/*
 * Response wrapper with a code, a message and a data object holding the three parts of a temporary
 * credential, all exposed only through getters.
 */
package com.zalnoza.app.study.entity.response;

/**
 * 阿里云 VOD STS 临时凭证
 */
public class AliGetStsRespEntity {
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

    /**
     * data is null unless filled, so check it before reading the key id, secret or token.
     */
    public static class DataEntity {
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }
    }
}
