/*
 * Turns Hiyou platform event codes into the common SDK's callbacks. For a login event it takes the
 * user from the event bundle, keeps the user id and nickname on the adapter, stores a session JSON
 * in the shared login-info singleton and then reports success. The other codes map to login
 * failure, an account switch reported with code 1, a restart notice, or a payment result of 0.
 * Each branch catches its own exceptions, so a failure there only prints a stack trace.
 */
package cn.draritro.commonsdk.channel;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.hiyou.game.sdk.api.common.OnPlatformEventListener;
import com.hiyou.game.sdk.api.common.User;
import com.hiyou.game.sdk.api.online.HiPlatform;

import org.json.JSONException;
import org.json.JSONObject;

class HiyouEventListener implements OnPlatformEventListener{
    /**
     * Adapter whose fields (merchantId, appId, session, activity, callBack) feed the branches
     * below.
     */
    final HiyouAdapter owner;
    private Context context;

    public HiyouEventListener(HiyouAdapter owner,Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onEventOccur(int eventCode, Bundle data) {
        switch (eventCode) {
            //用户登录
            case 1:

                try {
                    // A missing or wrong-typed user fails here into the outer catch, and then
                    // nothing is reported to the game.
                    User user = (User) data.getSerializable("extra_user");
                    // openId对应为用户ID
                    HiyouAdapter.userId = user.getUserId();
                    owner.nickName = user.getNickName();
                    JSONObject sessionJsonObject = new JSONObject();
                    // A JSONException here only skips storing the session data; login success is
                    // still reported below.
                    try {
                        sessionJsonObject.put("MerchantId", owner.merchantId);
                        sessionJsonObject.put("AppId", owner.appId);
                        sessionJsonObject.put("OpenId", HiyouAdapter.userId);
                        sessionJsonObject.put("UnixTime",user.getUnixTime());
                        sessionJsonObject.put("channel", "ribao");
                        sessionJsonObject.put("game_id", PhoneInfoUtil.getGameId(owner.activity));
                        CommonBackLoginInfo.getInstance().setSessionData(sessionJsonObject);
                        CommonBackLoginInfo.getInstance().hasCheck = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Passes the adapter's session field; the JSON built above goes only to
                    // CommonBackLoginInfo.
                    CallbackUtil.loginSuccess(owner.activity, HiyouAdapter.userId, owner.session, "ribao", owner.callBack);//登录成功
                    // 显示欢迎语的提示框
                    HiPlatform.showWelcomeDialog(owner.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            //登录失败
            case 2:
                try {
                    CallbackUtil.loginFailed(owner.activity, owner.callBack, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //切换账号
            case 3:
                try {
                    Log.d("123", "切换账号成功");
                    owner.callBack.ReloginOnFinish("切换成功", 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            //即将重启游戏
            case 4:
                try {
                    // Only logs; the game gets no callback for this event.
                    Log.d("123", "即将重启游戏");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Reports a payment result of 0; event codes without a case are ignored.
            case 5:
                try {
                    CallbackUtil.payResult(owner.callBack, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }
}
