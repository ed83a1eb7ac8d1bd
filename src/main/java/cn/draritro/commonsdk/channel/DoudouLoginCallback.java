/*
 * Handles the Doudou login result. On success it builds the platform session and passes the login
 * to CallbackUtil together with the adapter's handler, so the server's verification reaches
 * DoudouHandler. A failure reports a code through the adapter.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.fh.gameplus.FHSDK;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Doudou login: keeps the user id and token and has the platform server verify them, the
 * reply going to DoudouHandler; a cancel reports 2, any other failure -1.
 */
class DoudouLoginCallback implements FHSDK.Callback {
    final DoudouSdkImpl sdk;

    DoudouLoginCallback(DoudouSdkImpl sdk) {
        this.sdk = sdk;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void callback(int actionId, String msg, Map result) {
        if (actionId != 0) {
            // Action 2 keeps code 2 (cancelled); every other non-zero action, such as 1, becomes
            // -1.
            sdk.notifyResult(actionId == 2 ? 2 : -1);
            return;
        }
        // String.valueOf turns a missing entry into the text "null", not a null reference, so
        // userId is never null after this line.
        sdk.userId = String.valueOf(result.get("userId"));
        sdk.sessionToken = String.valueOf(result.get("token"));
        try {
            JSONObject session = new JSONObject();
            session.put("uid", sdk.userId);
            session.put("token", sdk.sessionToken);
            session.put("channel", "doudou");
            session.put("game_id", PhoneInfoUtil.getGameId(sdk.activity));
            CommonBackLoginInfo.getInstance().setSessionData(session);
            CommonBackLoginInfo.getInstance().hasCheck = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CallbackUtil.loginSuccess(sdk.activity, sdk.userId, "", "doudou", sdk.callback, sdk.handler);
    }
}
