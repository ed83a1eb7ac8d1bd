/*
 * Stand-in for the SnowFish SDK's exit listener (outside code).
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineExitListener {
    void onNoExiterProvide();

    void onSDKExit(boolean exit);
}
