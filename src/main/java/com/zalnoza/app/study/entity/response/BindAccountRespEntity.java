/*
 * Wraps a bind response and can save its data through SPHelper.
 */
package com.zalnoza.app.study.entity.response;

import com.google.gson.JsonElement;
import com.zalnoza.app.study.helper.SPHelper;

/**
 * 绑定第三方账号的返回，data 为绑定的账号信息
 */
public class BindAccountRespEntity {
    private int code;
    private String msg;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 绑定成功后，以应用 appId 为 key 保存返回的账号信息
     */
    public void saveAccountInfo(String appId) {
        // Skips a null field and an explicit JSON null, so any value saved earlier under appId
        // stays in place.
        if (data != null && !data.isJsonNull()) {
            SPHelper.putString(appId, data.toString());
        }
    }
}
