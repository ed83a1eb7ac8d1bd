/*
 * Maps UC login results to the common layer. On success it builds session data from the UC session
 * id and ids read through PhoneInfoUtil, stores it in CommonBackLoginInfo and reports login
 * success. Codes -10 and -600 are forwarded through UcSdk.notifyStatus as -1 and 2.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.open.UCCallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

class UcLoginCallback implements UCCallbackListener {
    final UcSdk adapter;

    UcLoginCallback(UcSdk sdk) {
        this.adapter = sdk;
    }

    public void onLoginCallback(int code, String data) {
        LogUtil.log("04 code " + code + "  data = " + data);
        if (code == 0) {
            JSONObject sessionData = new JSONObject();
            try {
                sessionData.put("sid", UCGameSdk.defaultSdk().getSid());
                sessionData.put("cpId", PhoneInfoUtil.getCPID(adapter.activity));
                sessionData.put("gameId", PhoneInfoUtil.getAppId(adapter.activity));
                sessionData.put("channelId", "0");
                sessionData.put("serverId", PhoneInfoUtil.getServiceID(adapter.activity));
                sessionData.put("channel", "uc");
                sessionData.put("game_id", PhoneInfoUtil.getGameId(adapter.activity));

                // The session data and hasCheck are set before CallbackUtil.loginSuccess runs. A
                // JSONException from any put skips all three steps, so nothing is reported for
                // that success.
                CommonBackLoginInfo.getInstance().setSessionData(sessionData);
                CommonBackLoginInfo.getInstance().hasCheck = true;
                CallbackUtil.loginSuccess(adapter.activity, "", "", "uc", adapter.callBack);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Codes other than 0, -10 and -600 are ignored.
        if (code == -10) {
            adapter.notifyStatus(-1);
        }

        if (code == -600) {
            adapter.notifyStatus(2);
        }


    }

    @Override
    public void callback(int i, Object o) {
        onLoginCallback(i, (String) o);
    }
}
