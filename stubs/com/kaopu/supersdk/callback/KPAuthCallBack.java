/*
 * Stand-in for the Kaopu SuperSDK's auth callback (outside code).
 */
package com.kaopu.supersdk.callback;

public interface KPAuthCallBack {
    void onAuthSuccess();

    void onAuthFailed();
}
