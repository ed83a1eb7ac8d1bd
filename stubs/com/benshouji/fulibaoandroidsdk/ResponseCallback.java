/*
 * Stand-in for the Benshouji SDK's request callback (outside code).
 */
package com.benshouji.fulibaoandroidsdk;

public interface ResponseCallback {
    void onResponse(Object response, int errcode, String message);
}
