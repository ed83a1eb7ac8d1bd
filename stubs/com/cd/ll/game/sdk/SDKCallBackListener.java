/*
 * Stand-in for the LL game SDK's callback (outside code); code 0 is success.
 */
package com.cd.ll.game.sdk;

public interface SDKCallBackListener {
    void callBack(int code, String data);
}
