/*
 * Receives the login page's JSON result and, unless it is an error reply, reads the access token,
 * starts a UserInfoTask to check it with the app server and shows a cancelable progress dialog,
 * writing all of this onto the shared plugin.
 */
package cn.draritro.commonsdk.channel;

import android.text.TextUtils;
import android.widget.Toast;

import cn.draritro.commonsdk.util.DialogUtil;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

/**
 * 登录回调结果
 */
class AccessTokenCallback implements IDispatcherCallback {

    final QihooLoginPlugin plugin;

    AccessTokenCallback(QihooLoginPlugin plugin) {
        this.plugin = plugin;
    }

    public void onFinished(String rawJson) {

        // Text that is not JSON counts as no error here, so it falls through, yields a null token
        // and ends in the failure toast.
        if (!plugin.handleErrorResponse(rawJson)) {
            plugin.userInfo = null;
            plugin.parseUserInfo(rawJson);
            plugin.accessToken = plugin.parseAccessToken(rawJson);
            if (!TextUtils.isEmpty(plugin.accessToken)) {

                // Cancelling the previous task keeps one task alive, so only the newest token is
                // verified and reported.
                if (plugin.loginTask != null) {
                    plugin.loginTask.cancel(true);
                }
                plugin.loginTask = new UserInfoTask(plugin, plugin.activity, plugin.accessToken);
                plugin.loginTask.execute(new Void[0]);

                plugin.progressDialog = DialogUtil.showProgressDialog(plugin.activity, "登录验证", "正在请求应用服务器,请稍候……", new LoginCancelListener(this));
            } else {
                Toast.makeText(plugin.activity, "get access_token failed!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
