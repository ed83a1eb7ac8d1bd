/*
 * Receives the platform's login result. A failure is logged and sent to the game with code -1. A
 * success is handed to LoginSuccessTask, which runs on the UI thread.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;

class LoginCallback implements YKCallBack {
    final YoukuSdk sdk;

    LoginCallback(YoukuSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onFailed(String msg) {
        LogUtil.log("login failure =" + msg);
        CallbackUtil.loginFailed(sdk.activity, sdk.callBack, -1);
    }

    @Override
    public void onSuccess(final Bean bean) {
        // Posting to the UI thread means the session setup runs there, whichever thread the
        // platform used for this callback.
        this.sdk.activity.runOnUiThread(new LoginSuccessTask(this, bean));
    }
}
