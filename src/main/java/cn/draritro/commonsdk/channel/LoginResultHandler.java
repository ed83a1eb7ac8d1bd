/*
 * Receives the verify task's result on the handler's thread. The text "ok" reports login success,
 * using the static userId as both identifiers and "07073" as the channel. Any other text reports
 * login failure with -1.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.CallbackUtil;

class LoginResultHandler extends Handler {
    final SY07073Channel channel;

    LoginResultHandler(SY07073Channel sy07073Channel) {
        this.channel = sy07073Channel;
    }

    @Override
    public void handleMessage(Message message) {
        if (((String) message.obj).equals("ok")) {
            CallbackUtil.loginSuccess(this.channel.activity, SY07073Channel.userId, SY07073Channel.userId, "07073", this.channel.callback);
        } else {
            CallbackUtil.loginFailed(this.channel.activity, this.channel.callback, -1);
        }
    }
}
