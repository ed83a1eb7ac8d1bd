/*
 * Second half of GuangSu account switching: after the platform logout succeeds, it clears the
 * cached user and runs a new login with the stored login info on the activity that switchAccount
 * recorded; a failed logout is reported as login failure -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.guangsu.platform.listener.OnLogoutListener;

class LogoutThenLoginListener
        implements OnLogoutListener {
    final GuangSuAdapter adapter;
    final CommonSdkLoginInfo info;

    LogoutThenLoginListener(GuangSuAdapter adapter, CommonSdkLoginInfo loginInfo) {
        this.adapter = adapter;
        this.info = loginInfo;
    }

    public void logoutCallback(int code) {
        if (code == 1) {
            this.adapter.userInfo = null;
            this.adapter.login(this.adapter.activity, this.info);
        } else {
            this.adapter.reportFailure(-1);
        }
    }
}
