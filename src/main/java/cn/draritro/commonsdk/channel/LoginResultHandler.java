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
            CallbackUtil.loginSuccess(SY07073Channel.getActivity(this.channel), SY07073Channel.getChannelTag(), SY07073Channel.getChannelTag(), "07073", SY07073Channel.getCallback(this.channel));
        } else {
            CallbackUtil.loginFailed(SY07073Channel.getActivity(this.channel), SY07073Channel.getCallback(this.channel), (byte) -1);
        }
    }
}
