/*
 * Maps Lenovo pay results onto the common pay callback. Code 1001 reports 0, and every other code
 * reports -2, with a log line that tells cancel (1003) apart from failure.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;

import com.lenovo.lsf.gamesdk.LenovoGameApi;

class LenovoPayCallback implements LenovoGameApi.IPayResult {

    final LenovoSdk owner;

    LenovoPayCallback(LenovoSdk lenovoSdk) {
        owner = lenovoSdk;
    }

    @Override
    public void onPayResult(int resultCode, String signValue, String resultMsg) {
        // 1001: pay success, 1003: pay cancelled
        if (1001 == resultCode) {
            CallbackUtil
                    .payResult(owner.callBack, 0);
        } else if (1003 == resultCode) {
            CallbackUtil.payResult(owner.callBack, -2);
            LogUtil.log("return cancel");
        } else {
            LogUtil.log("支付失败");
            // Failure sends the same -2 as cancel, so only the log shows which one happened.
            CallbackUtil.payResult(owner.callBack, -2);
        }
    }

}
