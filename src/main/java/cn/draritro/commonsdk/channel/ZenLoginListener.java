/*
 * Relays the Zen login request result to ZenPlatformManager. On success the raw response goes to
 * handleLoginResult; on error the message is logged with the text login before onLoginError runs.
 */
package cn.draritro.commonsdk.channel;

import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

import cn.draritro.commonsdk.util.LogUtil;

/**
 * 登录回调函数
 */
class ZenLoginListener implements RequestListener {
    final ZenPlatformManager platform;

    ZenLoginListener(ZenPlatformManager platform) {
        this.platform = platform;
    }

    public void onComplete(String s) {
        this.platform.handleLoginResult(s);
    }

    public void onError(ZenException e) {
        LogUtil.log(e.getErrorMessage() + "", "login");
        this.platform.onLoginError();
    }
}
