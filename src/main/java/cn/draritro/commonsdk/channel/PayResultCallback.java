/*
 * Maps the SDK's pay result onto the common code: 0 stays 0, and any other code becomes -2.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.ss.android.sdk.pay.SSPayCallback;

class PayResultCallback implements SSPayCallback {

    private final JrttSdk platform;

    PayResultCallback(JrttSdk platformObj) {
        this.platform = platformObj;
    }

    @Override
    public void onPayResult(int i, String s) {
        if (i == 0) {
            CallbackUtil.payResult(platform.callBack, 0);
        } else {
            CallbackUtil.payResult(platform.callBack, -2);
        }
    }
}
