/*
 * Stand-in for the SnowFish SDK's login listener (outside code).
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineLoginListener {
    void onLoginSuccess(SFOnlineUser user, Object ext);

    void onLoginFailed(String reason, Object ext);

    void onLogout(Object ext);
}
