/*
 * Reads resultStatus straight from the SDK map, and extracts result_code from the
 * ampersand-separated result string, stripping surrounding quotes when removeBrackets is set.
 */
package com.zalnoza.app.study.entity.third;

import java.util.Map;

/**
 * 支付宝授权结果；result 形如 success=true&result_code=200&auth_code=xxx，值可能带引号
 */
public class AliPayAuthResult {
    private String resultStatus;
    private String resultCode;

    public AliPayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves both fields null. A missing result leaves only resultCode null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Every pair is scanned without breaking out, so if result_code appears twice the last
        // value wins.
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                // The length check keeps a lone quote from being treated as a quoted value. For
                // example, the value "200" in quotes becomes 200, while a single quote character
                // stays as it is.
                if (removeBrackets && resultCode.length() >= 2 && resultCode.startsWith("\"") && resultCode.endsWith("\"")) {
                    resultCode = resultCode.substring(1, resultCode.length() - 1);
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
