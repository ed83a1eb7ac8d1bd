/*
 * Stand-in for the Kaopu SuperSDK's logout callback (outside code).
 */
package com.kaopu.supersdk.callback;

public interface KPLogoutCallBack {
    void onLogout();

    void onSwitch();
}
