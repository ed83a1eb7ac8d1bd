/*
 * Reports the outcome of a charge request to the game callback held by ZenPlatformManager: 0 when
 * the request completes and -2 on error. The response text or error message is only logged, never
 * inspected.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;

import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

/**
 * 充值回调函数
 */
class ChargeListener implements RequestListener {
    final ZenPlatformManager platform;

    ChargeListener(ZenPlatformManager platform) {
        this.platform = platform;
    }

    public void onComplete(String s) {
        LogUtil.log("充值回调结果=" + s);
        CallbackUtil.payResult(this.platform.callback, 0);
    }

    public void onError(ZenException e) {
        LogUtil.log("充值回调结果=" + e.getErrorMessage());
        CallbackUtil.payResult(this.platform.callback, -2);
    }
}
