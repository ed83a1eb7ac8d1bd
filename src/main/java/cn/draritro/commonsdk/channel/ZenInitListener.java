/*
 * Forwards the Zen platform init result to the game callback, with code 0 on success and -1 on
 * failure, logging the platform's error message first.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LogUtil;

import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

/**
 * 初始化回调函數
 */
class ZenInitListener implements RequestListener {
    final ZenPlatformManager platform;

    ZenInitListener(ZenPlatformManager platform) {
        this.platform = platform;
    }

    public void onComplete(String s) {
        this.platform.callback.initOnFinish("初始化成功", 0);
    }

    public void onError(ZenException e) {
        // Appending an empty string turns a null message into the text null instead of throwing.
        LogUtil.log(e.getErrorMessage() + "", "初始化失败 失败信息为");
        this.platform.callback.initOnFinish("初始化失败", -1);
    }
}
