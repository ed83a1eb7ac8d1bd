/*
 * Receives the session request result from the Zen platform: on success it clears the shared
 * static session token and passes the response to ZenPlatformManager.handleLoginResult.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

/**
 * session回调函数
 */
class SessionListener implements RequestListener {
    final ZenPlatformManager platform;

    SessionListener(ZenPlatformManager platform) {
        this.platform = platform;
    }

    public void onComplete(String s) {

        // The token is cleared before handleLoginResult runs, so that method sees an empty token.
        ZenPlatformManager.sessionToken = "";
        platform.handleLoginResult(s);
    }

    /**
     * An error is reported to the game as a failed login.
     */
    public void onError(ZenException e) {
        CallbackUtil.loginFailed(platform.activity, platform.callback, -1);
    }
}
