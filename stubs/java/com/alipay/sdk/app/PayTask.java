// Stand-in for the Alipay SDK's PayTask (billing is not rebuilt): no payment is ever made, every
// payV2 call answers "6001" (cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "Alipay is not available here; no payment was made");
        result.put("result", "");
        return result;
    }
}
