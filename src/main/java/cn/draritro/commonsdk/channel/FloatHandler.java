/*
 * Handles messages on the thread whose Looper it was built with. Message 200 shows the floating
 * button, with the account-switch callback attached, and reports the login to the game using the
 * stored user id.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;

import com.youku.gamesdk.act.YKPlatform;

class FloatHandler extends Handler {
    final YoukuSdk sdk;

    FloatHandler(YoukuSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 200:// 登陆成功显示浮标
                String userName = CommonBackLoginInfo.getInstance().userId;
                YKPlatform.startYKFloat(sdk.activity, sdk.switchCallback);
                // The stored userId is passed as both the user id and the user name. Every other
                // message code is ignored.
                CallbackUtil.login(sdk.activity, userName, userName, sdk.callBack);
                break;
            default:
                break;
        }
    }
}
