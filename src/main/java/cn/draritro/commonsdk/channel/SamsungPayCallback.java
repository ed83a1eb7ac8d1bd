/*
 * Receives payment results from the pay library for the adapter. Every result code falls to the
 * default branch, so the code, signature and info are only logged and nothing is passed to the
 * game callback.
 */
package cn.draritro.commonsdk.channel;

import com.iapppay.interfaces.callback.IPayResultCallback;

import cn.draritro.commonsdk.util.LogUtil;

class SamsungPayCallback implements IPayResultCallback {

    final SamsungSdkAdapter outerAdapter;

    SamsungPayCallback(SamsungSdkAdapter samsungSdkAdapter) {
        super();
        outerAdapter = samsungSdkAdapter;
    }

    @Override
    public void onPayResult(int resultCode, String signvalue, String resultInfo) {
        LogUtil.log("onPayResult resultCode = " + resultCode);
        switch (resultCode) {
            default:
                LogUtil.log("requestCode:" + resultCode + ",signvalue:" + signvalue + ",resultInfo:" + resultInfo);
                break;
        }

    }
}
