/*
 * Stand-in for the Toutiao login SDK's logout callback (outside code).
 */
package com.ss.android.login.sdk;

public interface LogoutCallback {
    void onSuccess(boolean loggedOut);
}
