/*
 * Maps the 2324 SDK's boolean init result to the game's init result: 0 on success, -1 on failure,
 * each with its own message.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.jiubang.game2324.InitCallBack;

/**
 * Hands the 2324 SDK's init result to the game.
 */
class InitCallBackAdapter implements InitCallBack {
    final JiubangSdkAdapter adapter;
    final CommonSdkCallBack callBack;

    InitCallBackAdapter(JiubangSdkAdapter adapter, CommonSdkCallBack callBack) {
        this.adapter = adapter;
        this.callBack = callBack;
    }

    @Override
    public void callback(boolean success) {
        if (success) {
            callBack.initOnFinish("初始化成功", 0);
        } else {
            callBack.initOnFinish("初始化失败", -1);
        }
    }
}
