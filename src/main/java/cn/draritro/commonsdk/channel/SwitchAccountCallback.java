/*
 * Registered with the floating button by FloatHandler. When it is called with a context, it logs
 * the platform user out and then tells the game to log in again, with code 0.
 */
package cn.draritro.commonsdk.channel;

import android.content.Context;

import com.youku.gamesdk.act.YKCallBackWithContext;
import com.youku.gamesdk.act.YKPlatform;

class SwitchAccountCallback implements YKCallBackWithContext {

    final YoukuSdk sdk;

    SwitchAccountCallback(YoukuSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void callback(Context context) {
        YKPlatform.logout(context);
        this.sdk.callBack.ReloginOnFinish("切换账号", 0);
    }

}
