/*
 * Stand-in for the CH SDK's report callback (outside code).
 */
package com.chsdk.callback;

public abstract class HttpDataCallBack {
    public abstract void HttpSuccess(String message);

    public abstract void HttpFail(int code);
}
