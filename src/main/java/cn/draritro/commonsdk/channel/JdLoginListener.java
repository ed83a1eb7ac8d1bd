/*
 * Handles the Jd login result. On success it stores the user id and token on JdSdk, saves session
 * data for the backend and reports success. On failure it reports -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.asyx.jdsdk.LoginResultListener;

import org.json.JSONException;
import org.json.JSONObject;

class JdLoginListener implements LoginResultListener {
	final  JdSdk channel;
    JdLoginListener(JdSdk channel) {
        this.channel= channel;
    }

    @Override
    public void loginSuccess(final String userId, String token) {
        // sUserId is static, so from here on pay, createOrder and submitExtendData in JdSdk all
        // see it.
        JdSdk.sUserId=userId;
        channel.token = token;
        // 会话数据
        JSONObject jsonObject = new JSONObject();
        String appkey = PhoneInfoUtil.getAppkey(channel.activity);
        try {
            jsonObject.put("3KWAN_Appkey", appkey);
            // cpId and gameId are filled by JdSdk.init, so init must run before login.
            jsonObject.put("cpId", channel.cpId);
            jsonObject.put("PlayerId", JdSdk.sUserId);
            jsonObject.put("gameId", channel.gameId);
            jsonObject.put("channel", "jdkj");
            jsonObject.put("game_id", PhoneInfoUtil.getGameId(channel.activity));
            CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
            CommonBackLoginInfo.getInstance().hasCheck=true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so success is reported even if building the session data
        // throws. The token goes where GfanSdk passes the user name.
        CallbackUtil.loginSuccess(channel.activity, JdSdk.sUserId, channel.token, "jdkj", channel.callBack);
    }

    @Override
    public void loginFail() {
        CallbackUtil.loginFailed(channel.activity,channel.callBack,-1);
    }

}
