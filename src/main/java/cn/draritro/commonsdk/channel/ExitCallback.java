/*
 * Passes the platform's exit result to the game callback: success sends code 0, and failure sends
 * code -1 with the platform's message added to the text.
 */
package cn.draritro.commonsdk.channel;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;

class ExitCallback implements YKCallBack {
    final YoukuSdk sdk;

    ExitCallback(YoukuSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onFailed(String msg) {
        this.sdk.callBack.exitViewOnFinish("退出失败=" + msg, -1);
    }

    @Override
    public void onSuccess(Bean bean) {
        this.sdk.callBack.exitViewOnFinish("退出成功", 0);
    }

}
