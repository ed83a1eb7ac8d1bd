/*
 * Listens for the game box's account-change broadcast. When its extra bundle carries value 1, it
 * tells the Huawei adapter's callback that the relogin finished with code 0.
 */
package cn.draritro.commonsdk.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.draritro.commonsdk.util.LogUtil;

import com.huawei.gamebox.buoy.sdk.util.DebugConfig;

/**
 * 描述:华为切换账号监听器
 * <P>华为SDK</P>
 */

class LoginChangeReceiver extends BroadcastReceiver {
    private final HuaweiSdkAdapter manager;

    LoginChangeReceiver(HuaweiSdkAdapter manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        LogUtil.log("onReceive action=" + action, HuaweiSdkAdapter.logTag);
        if ("com.huawei.gamebox.changeUserLogin".equals(action)) {
            Bundle data = intent.getBundleExtra("gamebox_extra_data");
            int value = data.getInt("gamebox_changeUserLogin");
            DebugConfig.d(HuaweiSdkAdapter.logTag, "onReceive value=" + value);
            // Any other value, or any other action, is only logged.
            if (1 == value) {
                manager.callback.ReloginOnFinish("切换成功", 0);
            }
        }
    }
}
