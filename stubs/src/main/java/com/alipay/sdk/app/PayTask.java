// Stand-in for the Alipay SDK's PayTask: the payment runs in the Alipay app or its cashier page, a billing
// service that can't be had here, so every payment answers as one the user cancelled (resultStatus 6001)
// and the order stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers as a payment the user left without paying. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
