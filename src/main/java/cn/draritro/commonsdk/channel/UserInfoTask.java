/*
 * Verifies the access token with the app server off the UI thread and reports the login result
 * back on it. doInBackground asks ApiClient for user info using plugin.accessToken and parses the
 * reply. onPostExecute dismisses the progress dialog, then either reports success and starts the
 * anti-addiction check, or toasts and reports failure.
 */
package cn.draritro.commonsdk.channel;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.QihooUserInfo;
import cn.draritro.commonsdk.util.CallbackUtil;

class UserInfoTask extends AsyncTask {

    final QihooLoginPlugin plugin;
    private Context context;
    private String token;

    public UserInfoTask(QihooLoginPlugin plugin, Context context, String token) {
        super();
        this.plugin = plugin;
        this.context = context;
        this.token = token;
    }

    protected QihooUserInfo fetchUserInfo(Void... voids) {
        ApiClient client = ApiClient.getInstance(this.context);
        // Uses the token on the plugin, which AccessTokenCallback sets just before starting the
        // task.
        return QihooUserInfo.parseJson(client.requestUserInfo(plugin.accessToken));
    }

    protected void handleUserInfo(QihooUserInfo userInfo) {
        super.onPostExecute(userInfo);
        if (plugin.progressDialog != null && plugin.progressDialog.isShowing()) {
            plugin.progressDialog.dismiss();
        }

        // Success is reported to the game before the anti-addiction check starts; a failure shows
        // a toast and is reported as a failed login.
        if (userInfo != null && userInfo.isValid()) {
            CallbackUtil.loginSuccess(plugin.activity, userInfo.getId(), userInfo.getName(), "360socialdata", plugin.callBack);
            plugin.startAntiAddictionCheck(plugin.accessToken, userInfo);
        } else {
            Toast.makeText(plugin.activity, "从应用服务器获取用户信息失败", Toast.LENGTH_LONG).show();
            CallbackUtil.loginFailed(plugin.activity, plugin.callBack, -1);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast holds because AccessTokenCallback executes with a Void array; an array of
        // another type would throw ClassCastException.
        return fetchUserInfo((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        // After cancel(true), AsyncTask calls onCancelled instead of this, so a replaced or
        // cancelled task reports nothing.
        handleUserInfo((QihooUserInfo) o);
    }
}
