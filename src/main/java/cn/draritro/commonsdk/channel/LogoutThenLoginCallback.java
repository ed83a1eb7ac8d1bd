/*
 * Runs the second half of JrttSdk's account switch: once logout succeeds, whatever its flag, login
 * starts again with the activity and login info saved at construction.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.ss.android.login.sdk.LogoutCallback;

class LogoutThenLoginCallback implements LogoutCallback {

    private final JrttSdk platform;
    private final Activity activity;
    private final CommonSdkLoginInfo loginInfo;

    LogoutThenLoginCallback(JrttSdk platformObj, Activity activity, CommonSdkLoginInfo loginInfo) {
        this.platform = platformObj;
        this.activity = activity;
        this.loginInfo = loginInfo;
    }

    @Override
    public void onSuccess(boolean b) {
        platform.login(activity, loginInfo);
    }
}
