/*
 * Turns the channel SDK's pay outcome into a result code for the game's callback: 0 on success, -2
 * on failure.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;

import com.ledi.util.PayCallBack;

class LediPayCallback implements PayCallBack {

    // ------------------------------------------------ Constructors

    LediPayCallback(LediSdkAdapter host) {
        this.host = host;
    }

    // ------------------------------------------------ PayCallBack

    @Override
    public void paySuccess(String content, int state) {
        // content and state are not used; only the fact of success is reported.
        LogUtil.log("充值成功");
        CallbackUtil.payResult(host.callBack, 0);
    }

    @Override
    public void payFail(String errMessage) {
        LogUtil.log("充值失败");
        CallbackUtil.payResult(host.callBack, -2);
    }

    // ------------------------------------------------ Variables

    private final LediSdkAdapter host;
}
