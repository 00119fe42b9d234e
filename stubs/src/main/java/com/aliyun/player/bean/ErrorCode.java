// Stand-in for the Aliyun player SDK (bean.ErrorCode): the error codes the app tells apart.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN_ERROR, ERROR_LOADING_TIMEOUT, ERROR_NETWORK_HTTP_4XX,
    DOWNLOAD_ERROR_NET_ERROR, DOWNLOAD_ERROR_URL_CANNOT_REACH, DOWNLOAD_ERROR_GET_AES_KEY_FAIL
}
