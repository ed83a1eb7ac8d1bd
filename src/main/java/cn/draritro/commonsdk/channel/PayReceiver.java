package cn.draritro.commonsdk.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.draritro.commonsdk.util.CallbackUtil;

/**
 * The 3k SDK's broadcasts: a payment's result ("code" 0 paid), or the user changed in the SDK's
 * own views, which sends the game back to its login.
 */
class PayReceiver extends BroadcastReceiver {
    final ThreeKSdk sdk;

    PayReceiver(ThreeKSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cn.draritro.change.user".equals(intent.getAction())) {
            // The uid is cleared before the game hears of the switch, so its handler already sees
            // no user.
            ThreeKSdk.uid = "";
            ThreeKSdk.callback.ReloginOnFinish("切换账号", 0);
        } else if ("cn.draritro.sdk.pay.action".equals(intent.getAction())) {
            // A missing code reads as -1; anything but 0 is reported as -2.
            CallbackUtil.payResult(ThreeKSdk.callback, intent.getIntExtra("code", -1) == 0 ? 0 : -2);
        }
    }
}
