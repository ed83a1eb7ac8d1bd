/*
 * Reports the Umipay init result to the game. It uses the callback passed to this constructor, not
 * one read from the adapter.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import net.ouwan.umipay.android.api.InitCallbackListener;

/**
 * The Umipay SDK's init result: code 0 is ready.
 */
class UmipayInitCallback implements InitCallbackListener {
    final UmipayAdapter adapter;
    final CommonSdkCallBack callBack;

    UmipayInitCallback(UmipayAdapter adapter, CommonSdkCallBack callBack) {
        this.adapter = adapter;
        this.callBack = callBack;
    }

    @Override
    public void onInitCallback(int code, String msg) {
        if (code == 0) {
            callBack.initOnFinish("初始化成功", 0);
        } else {
            // The SDK's message is appended straight after the failure text, with no separator,
            // and a failure reports -1.
            callBack.initOnFinish("初始化失败" + msg, -1);
        }
    }
}
