/*
 * Stand-in for the 360 SDK's result callback (outside code).
 */
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
    void onFinished(String data);
}
