/*
 * Stand-in for the 65 (Fanyue) SDK's UpdateCallBack (outside code).
 */
package com.android.fanyue.sdk.apiinterface;

public interface UpdateCallBack {
    void onUpdate(boolean hasUpdate, String url);
}
