/*
 * Stand-in for the GSY SDK's GSYLoginOutListener (outside code).
 */
package com.release.sdk.listener;

public interface GSYLoginOutListener {
    void loginOutSuccess(String message);

    void loginOutFail(String message);
}
