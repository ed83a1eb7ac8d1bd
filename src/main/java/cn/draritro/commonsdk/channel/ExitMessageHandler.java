/*
 * Turns any message delivered to this handler into the owner's exit callback, sending the text
 * "退出游戏" with code 0 on the handler's thread.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

class ExitMessageHandler extends Handler {

    final LenovoSdk owner;

    ExitMessageHandler(LenovoSdk lenovoSdk) {
        owner = lenovoSdk;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.callBack.exitViewOnFinish("退出游戏", 0);
    }
}
