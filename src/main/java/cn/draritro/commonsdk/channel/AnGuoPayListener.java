/*
 * Maps the SDK's payment outcome to a code for the game callback: 0 on success, -2 on both failure
 * and cancel, so those two look the same.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.anguotech.sdk.interfaces.PayCallBack;

class AnGuoPayListener
        implements PayCallBack {
    final AnGuoSdkAdapter sdk;

    AnGuoPayListener(AnGuoSdkAdapter instance) {
        this.sdk = instance;
    }

    public void onSuccess(Object msg) {
        CallbackUtil.payResult(this.sdk.callBack, 0);
    }

    public void onFail(Object msg) {
        CallbackUtil.payResult(this.sdk.callBack, -2);
    }

    public void onCancel() {
        CallbackUtil.payResult(this.sdk.callBack, -2);
    }
}
