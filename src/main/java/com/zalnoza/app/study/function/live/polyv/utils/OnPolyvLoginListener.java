/*
 * Receives a login request's result: live status or a playback record on success, or an error
 * message through either failure method.
 */
package com.zalnoza.app.study.function.live.polyv.utils;

import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;

/**
 * 登录请求返回的结果回调
 */
public interface OnPolyvLoginListener {

    void onPlaySuccess(PolyvLiveStatusVO status);

    void onFailure(String error);

    void onError(String error);

    void onBackSuccess(PolyvPlayBackVO playBackVO);

}
