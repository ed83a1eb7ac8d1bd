/*
 * Turns a successful platform login into the common session. It reads the session token and the
 * app key, builds a JSON object with the fixed channel "yk" and the game id, and stores it in the
 * shared login singleton. It then marks the session as checked and reports login success to the
 * game.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.YKGameUser;

import org.json.JSONException;
import org.json.JSONObject;

class LoginSuccessTask implements Runnable {
    final LoginCallback loginCallback;
    final Bean bean;

    LoginSuccessTask(LoginCallback loginCallback, Bean bean) {
        this.loginCallback = loginCallback;
        this.bean = bean;
    }

    @Override
    public void run() {
        // The success bean must be a YKGameUser, or the cast throws.
        YKGameUser gameUser = (YKGameUser) this.bean;
        String token = gameUser.getSession();
        String userName = gameUser.getUserName();
        // Index 1 of the channel data array is used as the app key. The pay method uses index 0
        // for its extra field.
        String appKey = this.loginCallback.sdk.youkuData[1];
        JSONObject object = new JSONObject();
        try {
            object.put("sessionid", token);
            object.put("appkey", appKey);
            object.put("channel", "yk");
            object.put("game_id", PhoneInfoUtil.getGameId(loginCallback.sdk.activity));

            CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
            loginInfo.setSessionData(object);		//设置会话数据
            loginInfo.hasCheck = true;
            // Empty strings are passed for the two name arguments. The SDK's handler is passed
            // along with the game callback.
            CallbackUtil.loginSuccess(this.loginCallback.sdk.activity, "",	//登录回调
                    "", "yk",
                    this.loginCallback.sdk.callBack,
                    this.loginCallback.sdk.handler);
        } catch (JSONException e) {
            // If any put fails, the error is only printed: the session is not stored and the game
            // gets no login result.
            e.printStackTrace();
        }
    }

}
