/*
 * Copies resultStatus and result from the SDK result map as they are; nothing is parsed or
 * checked.
 */
package com.zalnoza.app.study.entity.third;

import java.util.Map;

/**
 * 支付宝支付结果，由 SDK 返回的 map 取 resultStatus / result
 */
public class AliPayResult {
    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, and a missing key leaves that one field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
