/*
 * Turns downjoy pay result codes into the common pay callback, using DangleSdk's callBack field at
 * the moment each result arrives.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.downjoy.CallbackListener;

// 支付结果回调
class ResultCallbackListener implements CallbackListener {

    final DangleSdk sdk;

    ResultCallbackListener(DangleSdk dangleSdk) {
        sdk = dangleSdk;
    }

    public void handleResult(int code, String data) {
        // 2000 返回成功，2001 和 2002 都按失败返回
        if (code == 2000) {
            CallbackUtil.payResult(sdk.callBack, 0);
        } else if (code == 2001) {
            CallbackUtil.payResult(sdk.callBack, -2);
        } else if (code == 2002) {
            CallbackUtil.payResult(sdk.callBack, -2);
        }
    }

    public void callback(int code, Object data) {
        // data must be a String or null, or the cast throws, although handleResult never reads it.
        handleResult(code, (String) data);
    }

}
