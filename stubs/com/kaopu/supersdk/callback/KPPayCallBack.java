/*
 * Stand-in for the Kaopu SuperSDK's payment callback (outside code).
 */
package com.kaopu.supersdk.callback;

public interface KPPayCallBack {
    void onPaySuccess();

    void onPayFailed();

    void onPayCancel();
}
