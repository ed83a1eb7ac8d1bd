/*
 * Stand-in for the Huawei pay SDK's interface (outside code).
 */
package com.android.huawei.pay.plugin;

import android.app.Activity;
import android.os.Handler;

import java.util.Map;

public interface IHuaweiPay {
    void startPay(Activity activity, Map<String, Object> params, Handler handler, int what);
}
