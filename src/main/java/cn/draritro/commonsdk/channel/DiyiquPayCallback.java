/*
 * Maps the iapppay payment result onto the common pay callback: 0 for a success whose sign checks
 * out against the public key read by init, and -2 for everything else.
 */
package cn.draritro.commonsdk.channel;

import android.util.Log;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPayOrderUtils;

class DiyiquPayCallback implements IPayResultCallback {

    final DiyiquSdkImpl sdk;

    DiyiquPayCallback(DiyiquSdkImpl diyiquSdkImpl) {
        sdk = diyiquSdkImpl;
    }

    @Override
    public void onPayResult(int resultCode, String signvalue, String resultInfo) {
        switch (resultCode) {
            case 0: {
                // 验签通过才回调成功
                if (IAppPayOrderUtils.checkPayResult(signvalue, DiyiquSdkImpl.gamePublicKey)) {
                        CallbackUtil.payResult(sdk.callback, 0);
                } else {
                        // A result whose sign fails the check is not believed: not completed.
                        CallbackUtil.payResult(sdk.callback, -2);
                }
            }
            break;
            // Every non-zero resultCode is reported as -2, so the game sees the same code for a
            // failed payment and a bad sign.
            default:
                CallbackUtil.payResult(sdk.callback, -2);
                break;
        }
        // The log line is written after the callback, for every result code.
        Log.d("CommonSdkImplDiYiQuAB", "requestCode:" + resultCode + ",signvalue:" + signvalue + ",resultInfo:" + resultInfo);
    }
}
