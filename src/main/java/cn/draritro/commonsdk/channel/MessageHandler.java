/*
 * Runs on the looper it was created on, so the login callback reaches the game on that thread,
 * using the user id and name already in CommonBackLoginInfo.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;

/**
 * Takes the platform server's verdict on a 360 login: what 200 reports the verified user.
 */
class MessageHandler extends Handler {
    final QihooSdkAdapter adapter;

    MessageHandler(QihooSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other what value is ignored, and the game gets no answer for it.
        if (msg.what == 200) {
            CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
            CallbackUtil.login(adapter.activity, info.userId, info.userName, adapter.callBack);
        }
    }
}
