/*
 * Reports the outcome of FHSDK initialization to the game's init callback: "初始化成功" with 0 when
 * actionId is 0, and "初始化失败" with -1 otherwise.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LogUtil;

import com.fh.gameplus.FHSDK;

import java.util.Map;

/*
 * 初始化回调
 */
class DoudouInitCallback implements FHSDK.Callback {

    final DoudouSdkImpl sdk;

    final CommonSdkCallBack callback;


    DoudouInitCallback(DoudouSdkImpl doudouSdkImpl,
                       CommonSdkCallBack callBack) {
        sdk = doudouSdkImpl;
        callback = callBack;
    }


    @Override
    public void callback(int actionId, String msg, Map result) {
        LogUtil.log(msg + "", "InitSDK...");
        // This string comparison equals actionId == 0; every other id, negative ones included,
        // reports -1.
        if ("0".equals("" + actionId)) {
            callback.initOnFinish("初始化成功", 0);
        } else {
            callback.initOnFinish("初始化失败", -1);
        }
    }


}
