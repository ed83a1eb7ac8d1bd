package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.CallbackUtil;

/**
 * The platform server verified the Doudou login (what 200): the login is reported to the game.
 */
class DoudouHandler extends Handler {
    final DoudouSdkImpl sdk;

    DoudouHandler(DoudouSdkImpl sdk) {
        this.sdk = sdk;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored, and the user name passed is empty.
        if (msg.what == 200) {
            CallbackUtil.login(sdk.activity, sdk.userId, "", sdk.callback);
        }
    }
}
