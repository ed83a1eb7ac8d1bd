/*
 * Handles the login result from WeiboGameSDKAPI.login for SinaSdkAdapter. On code 1 it stores the
 * user id in the static SinaSdkAdapter.userId, which createOrder and submitExtendData check, and
 * keeps the name on the adapter. It then builds the session data and reports success to the game.
 * Codes 0, 2 and 3 report a login failure with -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.weibo.game.sdk.callback.SinaGameCallBack;
import com.weibo.game.sdk.callback.SinaUser;

import org.json.JSONException;
import org.json.JSONObject;

class SinaLoginCallback implements SinaGameCallBack {

    // ------------------------------------------------ Constructors

    SinaLoginCallback(SinaSdkAdapter host) {
        this.host = host;
    }

    // ------------------------------------------------ SinaGameCallBack

    @Override
    public void onResult(int resultCode, Object data) {
        switch (resultCode) {
            case 1:
                SinaUser user = (SinaUser) data;
                LogUtil.log("user = " + user.toString());
                // userId is static, so this login becomes visible to every SinaSdkAdapter
                // instance.
                SinaSdkAdapter.userId = user.getId();
                host.userName = user.getUserName();
                JSONObject json = new JSONObject();
                try {
                    json.put("suid", SinaSdkAdapter.userId);
                    // The literal prefix is stripped from the app key, so "sina_abc" is sent as
                    // "abc".
                    json.put("appkey", PhoneInfoUtil
                            .getSinaGameAppkey(host.activity).replace(
                                    "sina_", ""));
                    json.put("deviceid", PhoneInfoUtil
                            .getImeiCode(host.activity));
                    json.put("token", user.getToken());
                    json.put("channel", "sina");
                    json.put("game_id", PhoneInfoUtil.getGameId(host.activity));
                    CommonBackLoginInfo.getInstance().setSessionData(json);
                    // hasCheck is set before loginSuccess is called, so it is already true by the
                    // time the game is told.
                    CommonBackLoginInfo.getInstance().hasCheck = true;
                    CallbackUtil.loginSuccess(host.activity, SinaSdkAdapter.userId, host.userName,
                            "sina", host.callBack);
                } catch (JSONException e) {
                    // If a put fails, neither the session data nor the success callback is
                    // delivered, although userId and userName are already set.
                    e.printStackTrace();
                }
                break;
            case 0:
            case 2:
            case 3:
                CallbackUtil.loginFailed(host.activity, host.callBack,
                        -1);
                break;
            // Any other code is dropped, and the game gets no login answer.
            default:
                break;
        }
    }

    // ------------------------------------------------ Variables

    private final SinaSdkAdapter host;
}
