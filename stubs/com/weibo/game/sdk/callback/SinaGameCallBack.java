/*
 * Stand-in for the Weibo game SDK's callback (outside code): 1 is success.
 */
package com.weibo.game.sdk.callback;

public interface SinaGameCallBack {
    void onResult(int resultCode, Object data);
}
