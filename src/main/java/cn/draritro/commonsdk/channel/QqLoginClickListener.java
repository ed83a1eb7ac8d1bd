/*
 * Handles a tap on the QQ login button: it sets flow view 0, starts the "qq" login, shows a toast
 * if the QQ app package is absent, and dismisses the login dialog. The visibility flag is true
 * only when another channel was current; then YSDK is logged out and "qq" made current first.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.view.View;

import cn.draritro.commonsdk.util.AppUtil;
import cn.draritro.commonsdk.util.ToastUtil;

import com.tencent.ysdk.api.YSDKApi;

/**
 * 监听QQ登录按钮单击事件。
 */
class QqLoginClickListener implements View.OnClickListener {
    final YsdkChannel loginManager;
    final Activity activity;

    QqLoginClickListener(YsdkChannel loginManager, Activity activity) {
        this.loginManager = loginManager;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (loginManager.getCurrentChannel() != null) {
            if (loginManager.getCurrentChannel().equals("qq")) {
                loginManager.setFlowViewVisible(0, false);
            } else {
                //切换渠道登录，先logout
                YSDKApi.logout();
                loginManager.currentChannel = "qq";
                loginManager.setFlowViewVisible(0, true);
            }
        } else {
            loginManager.setFlowViewVisible(0, false);
        }
        // The toast does not stop the login, since loginWith has already been called.
        loginManager.loginWith("qq");
        if (!AppUtil.isInstalled(activity, "com.tencent.mobileqq"))
            ToastUtil.show(activity, "未安装QQ");
        loginManager.getDialog().dismiss();
    }
}
