/*
 * Stand-in for the Toutiao login SDK's result callback (outside code).
 */
package com.ss.android.login.sdk;

public interface StatusCallback {
    void onSuccess(String loginAccount, long loginTime);

    void onException(Exception e);
}
