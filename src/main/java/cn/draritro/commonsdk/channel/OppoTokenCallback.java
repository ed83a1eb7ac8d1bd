package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The token and ssoid of the Oppo login ({"token","ssoid"}): kept on the adapter, then the user's
 * info is asked for; a failure is reported to the game as a failed login.
 */
class OppoTokenCallback implements ApiCallback {
    final OppoLoginCallback owner;

    OppoTokenCallback(OppoLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String resultMsg) {
        try {
            JSONObject json = new JSONObject(resultMsg);
            // Both values are stored before doGetUserInfo; a missing key throws JSONException,
            // which leaves any value stored earlier in place.
            owner.owner.token = json.getString("token");
            owner.owner.ssoid = json.getString("ssoid");
            GameCenterSDK.getInstance().doGetUserInfo(owner.owner.token, owner.owner.ssoid,
                    new OppoUserInfoCallback(this));
        } catch (JSONException e) {
            LogUtil.log("doGetTokenAndSsoid: " + resultMsg);
            // Both failure paths log the message and report the game a failed login with code -1.
            CallbackUtil.loginFailed(owner.owner.activity, owner.owner.callback, -1);
        }
    }

    @Override
    public void onFailure(String resultMsg, int resultCode) {
        LogUtil.log("doGetTokenAndSsoid.onFailure");
        CallbackUtil.loginFailed(owner.owner.activity, owner.owner.callback, -1);
    }
}
