/*
 * Receives init and login results from the channel SDK and writes them into the shared
 * LediSdkAdapter. init sets the adapter's isLoaded flag, which gates LediSdkAdapter.login, and
 * reports the outcome to the game. loginReback stores the session and the uid that createOrder,
 * pay and submitExtendData check, records the session data and reports success.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.ledi.util.CallbackListener;
import com.ledi.util.Operate;

import org.json.JSONException;
import org.json.JSONObject;

class LediLoginCallback implements CallbackListener {

    // ------------------------------------------------ Constructors

    LediLoginCallback(LediSdkAdapter host) {
        this.host = host;
    }

    // ------------------------------------------------ CallbackListener

    @Override
    public boolean init(boolean type) {
        // Stored before reporting, so after a failed init isLoaded stays false and later login
        // calls do nothing.
        host.isLoaded = type;
        System.out.println("isLoad-------" + type);
        if (host.isLoaded) {
            host.callBack.initOnFinish("初始化成功", 0);
        } else {
            host.callBack.initOnFinish("初始化失败,获取参数失败", -1);
        }
        return type;
    }

    @Override
    public void loginReback(String session, String coreId) {
        host.sessionId = session;
        host.uid = coreId;
        JSONObject json = new JSONObject();
        try {
            json.put("uid",coreId);
            json.put("session_id",session);
            json.put("pid",1);
            json.put("channel","44755");
            json.put("game_id",PhoneInfoUtil.getGameId(host.activity));
            CommonBackLoginInfo.getInstance().setSessionData(json);
            // host.uid is passed for both id arguments.
            CallbackUtil.loginSuccess(host.activity, host.uid, host.uid, "44755", host.callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call is outside the try block, so the floating window is shown even if building the
        // session JSON fails. It relies on keyBackListener, which the adapter's init creates.
        Operate.showFloatView(host.activity, 0, 0, true, host.keyBackListener);
    }

    @Override
    public void loginBackKey(boolean type) {
    }

    // ------------------------------------------------ Variables

    private final LediSdkAdapter host;
}
