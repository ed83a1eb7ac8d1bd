/*
 * Turns the SDK's login and logout callbacks into the common layer's calls. A successful login
 * stores the uid in the adapter's shared static field, which unlocks ordering, the float view and
 * role reporting, and builds the session data before reporting success; logout clears that uid.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.anguotech.sdk.bean.UserInfoLogin;
import com.anguotech.sdk.interfaces.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class AnGuoLoginListener
        implements LoginCallBack {
    final AnGuoSdkAdapter sdk;

    AnGuoLoginListener(AnGuoSdkAdapter instance) {
        this.sdk = instance;
    }

    public void onLoginSuccess(UserInfoLogin user) {
        LogUtil.log("onLoginSuccess");
        AnGuoSdkAdapter.uid = user.getUid();
        this.sdk.username = user.getUsername();
        // The session JSON carries the SDK token key, the fixed channel name and the game id; if
        // building it throws, the catch only prints the trace and loginSuccess is never called.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tokenKey", user.getToken_key());
            jsonObject.put("channel", "kuaiyong1");
            jsonObject.put("game_id", PhoneInfoUtil.getGameId(AnGuoSdkAdapter.activity));
            CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
            CommonBackLoginInfo.getInstance().hasCheck = true;
            CallbackUtil.loginSuccess(AnGuoSdkAdapter.activity, AnGuoSdkAdapter.uid, this.sdk.username, "kuaiyong1", this.sdk.callBack);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onLoginFailed(String msg) {
        LogUtil.log("onLoginFailed");
        CallbackUtil.loginFailed(AnGuoSdkAdapter.activity, this.sdk.callBack, -1);
    }

    /**
     * Cancel is reported with code 2, ordinary failure with -1.
     */
    public void onLoginCancel() {
        CallbackUtil.loginFailed(AnGuoSdkAdapter.activity, this.sdk.callBack, 2);
    }

    public void onLogoutSuccess(String msg) {
        AnGuoSdkAdapter.uid = null;
        this.sdk.callBack.logoutOnFinish("注销成功", 0);
    }

    public void onLogoutFailed(String msg) {
    }

    public void onLogoutCancel() {
    }
}
