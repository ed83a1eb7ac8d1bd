package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LogUtil;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

/**
 * The 360 user centre closed; nothing goes back to the game.
 */
class UserCenterDispatcherCallback implements IDispatcherCallback {
    final QihooSdkAdapter adapter;

    UserCenterDispatcherCallback(QihooSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFinished(String data) {
        // The result is only logged, and the game's callback is never called from here.
        LogUtil.log("user center: " + data);
    }
}
