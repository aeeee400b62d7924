// Stand-in for the Alipay SDK, which is not served here: only the members this project calls.
// No Alipay app is reachable: every payment answers "6001" (cancelled by the user) unless a test sets
// nextResultStatus first (e.g. "9000", paid); the setting is used once.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String CANCELLED = "6001";
    public static volatile String nextResultStatus;

    public PayTask(Activity activity) {
    }

    private static String take() {
        String status = nextResultStatus == null ? CANCELLED : nextResultStatus;
        nextResultStatus = null;
        return status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", take());
        result.put("result", "");
        result.put("memo", "");
        return result;
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + take() + "};memo={};result={}";
    }
}
