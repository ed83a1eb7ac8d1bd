/*
 * Stand-in for the CH SDK's login callback (outside code).
 */
package com.chsdk.callback;

public abstract class UserLoginCallBack {
    public abstract void Success(long uid, String token);

    public abstract void Fail(String msg);

    public abstract void Canel();
}
