/*
 * After a logout succeeds, sets pendingRelogin so the next switchAccount logs in without logging
 * out again.
 */
package cn.draritro.commonsdk.channel;

import com.ss.android.login.sdk.LogoutCallback;

class ReloginFlagCallback implements LogoutCallback {
    private final JrttSdk platform;

    ReloginFlagCallback(JrttSdk platform) {

        this.platform = platform;
    }

    @Override
    public void onSuccess(boolean b) {
        platform.pendingRelogin = true;
    }
}
