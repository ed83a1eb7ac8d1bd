/*
 * Forwards the platform's initialisation result to the callback passed to init. Success sends code
 * 0, and failure sends -1 with the platform's message added to the text.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;

class YoukuInitCallback implements YKCallBack {
    final YoukuSdk sdk;
    final CommonSdkCallBack callBack;

    YoukuInitCallback(YoukuSdk sdk, CommonSdkCallBack callBack) {
        this.sdk = sdk;
        this.callBack = callBack;
    }

    @Override
    public void onSuccess(Bean bean) {
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void onFailed(String msg) {
        callBack.initOnFinish("初始化失败" + msg, -1);
    }
}
