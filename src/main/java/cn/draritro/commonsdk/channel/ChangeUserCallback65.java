package cn.draritro.commonsdk.channel;

import com.android.fanyue.sdk.apiinterface.ChangeUserCallBack;

/**
 * The user changed in the 65 SDK's own views: the game goes back to its login.
 */
class ChangeUserCallback65 implements ChangeUserCallBack {
    final Pay65Sdk sdk;

    ChangeUserCallback65(Pay65Sdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void changeUser() {
        // Cleared before the game is told of the switch.
        sdk.uid = null;
        Pay65Sdk.callback.ReloginOnFinish("切换账号", 0);
    }
}
