/*
 * Stand-in for the Huawei pay SDK (outside code, a payment service): it pays as StandIn says,
 * unpaid unless a test sets it, and sends the result JSON to the handler under the given what.
 */
package com.android.huawei.pay.plugin;

import android.app.Activity;
import android.os.Handler;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandIn;

public class MobileSecurePayHelper implements IHuaweiPay {
    @Override
    public void startPay(Activity activity, Map<String, Object> params, Handler handler, int what) {
        JSONObject result = new JSONObject();
        try {
            if (StandIn.paid) {
                result.put("returnCode", "0").put("errMsg", "success").put("amount", params.get("amount"))
                        .put("sign", "").put("orderID", "hw-" + params.get("requestId"))
                        .put("requestId", params.get("requestId")).put("userName", params.get("userName"))
                        .put("time", System.currentTimeMillis() + "");
            } else {
                result.put("returnCode", "30000").put("errMsg", "cancel");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.obtainMessage(what, result.toString()).sendToTarget();
    }
}
