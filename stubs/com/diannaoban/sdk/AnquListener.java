/*
 * Stand-in for the Anqu SDK's result listener (outside code).
 */
package com.diannaoban.sdk;

public interface AnquListener {
    void onSuccess(String data);

    void onFailed(int code, String msg);
}
