/*
 * Receives UC SDK log callbacks and forwards each message, prefixed with "callback", to LogUtil;
 * the numeric code argument is ignored.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LogUtil;
import cn.uc.gamesdk.open.UCCallbackListener;

class LogCallback implements UCCallbackListener {
    final UcSdk adapter;

    LogCallback(UcSdk sdk) {
        this.adapter = sdk;
    }

    public void onLog(int code, String msg) {
        LogUtil.log("callback" + msg);
    }

    @Override
    public void callback(int i, Object o) {
        onLog(i, (String) o);
    }
}
