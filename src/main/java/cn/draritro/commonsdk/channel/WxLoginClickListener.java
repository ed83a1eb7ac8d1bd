/*
 * Handles a tap on the WeChat login button: it sets flow view 1, starts the "wx" login, shows a
 * toast if the WeChat app package is absent, and dismisses the login dialog. The visibility flag
 * is true only when another channel was current; then YSDK is logged out and "wx" made current
 * first.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.view.View;

import cn.draritro.commonsdk.util.AppUtil;
import cn.draritro.commonsdk.util.ToastUtil;

import com.tencent.ysdk.api.YSDKApi;

/**
 * 监听微信登录按钮单击事件。
 */
class WxLoginClickListener implements View.OnClickListener {
    final YsdkChannel loginManager;
    final Activity activity;

    WxLoginClickListener(YsdkChannel loginManager, Activity activity) {
        this.loginManager = loginManager;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (loginManager.getCurrentChannel() != null) {
            if (loginManager.getCurrentChannel().equals("wx")) {
                loginManager.setFlowViewVisible(1, false);
            } else {
                //切换渠道登录，先logout
                YSDKApi.logout();
                loginManager.currentChannel = "wx";
                loginManager.setFlowViewVisible(1, true);
            }
        } else {
            loginManager.setFlowViewVisible(1, false);
        }
        // The toast does not stop the login, since loginWith has already been called.
        loginManager.loginWith("wx");
        if (!AppUtil.isInstalled(activity, "com.tencent.mm"))
            ToastUtil.show(activity, "未安装微信");
        loginManager.getDialog().dismiss();
    }
}
