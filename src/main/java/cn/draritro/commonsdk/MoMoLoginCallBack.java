/*
 * Turns the MoMo SDK's login response into the shared CommonBackLoginInfo and passes a status code
 * to MoMoActivity's handler, which finishes the login on the main thread.
 */
package cn.draritro.commonsdk;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.http.HttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the MoMo user in the login info and its session, then reports 0; a failure reports its
 * code (2 cancelled) as -1 or 2.
 */
class MoMoLoginCallBack implements HttpCallBack {
    final MoMoActivity activity;

    MoMoLoginCallBack(MoMoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MDKPersional persional) {
        activity.persionalInfo = persional;
        CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
        info.userId = persional.userId;
        info.userName = persional.name;
        try {
            JSONObject session = new JSONObject();
            session.put("uid", persional.userId);
            session.put("token", persional.token);
            session.put("channel", "momo");
            session.put("game_id", PhoneInfoUtil.getGameId(activity));
            info.setSessionData(session);
            // Set only after the whole session object is built. On a JSONException the flag stays
            // unset, and ApiClient.verifyPlatformLogin then sends no session.
            info.hasCheck = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends 0 even when building the session failed, so the user id and name are still passed
        // on.
        activity.handler.sendEmptyMessage(0);
    }

    @Override
    public void onFailure(int code, String message) {
        // Any code other than 2 collapses to -1; for example, 5 becomes -1.
        activity.handler.sendEmptyMessage(code == 2 ? 2 : -1);
    }
}
