/*
 * Receives YSDK's login, wake-up, pay, relation and crash callbacks and turns them into state on
 * YsdkChannel and results for the game's callback. A successful login fills the shared static
 * QQuserInfo, sets the current channel, stores session JSON in CommonBackLoginInfo and reports
 * login success. Failed or expired logins clear the login state and report -1, and expired tokens
 * also start a new login on the current channel. Pay outcomes with ret 0 are posted to the
 * channel's handler, which calls the game callback; a nonzero ret reports -2 directly. A
 * successful pay also starts a PayReportRunnable with the order JSON.
 */
package cn.draritro.commonsdk.channel;

import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.QQuserInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供给YSDK的回调。
 */
class YsdkCallbackListener implements BuglyListener,
        PayListener,
        UserListener {
    /**
     * Owning channel, used for the callback, activity, handler, type, app id, order data and
     * current channel by the login and pay callbacks.
     */
    final YsdkChannel loginManager;

    YsdkCallbackListener(YsdkChannel loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public byte[] OnCrashExtDataNotify() {
        // Supplies no binary extra data for crash reports.
        return null;
    }

    @Override
    public String OnCrashExtMessageNotify() {
        String logText = String.format(Locale.CHINA, "OnCrashExtMessageNotify called");
        Log.d("commonsdk", logText);

        // The returned crash text is stamped with the current local time, so each call gives a
        // different message.
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        return "new Upload extra crashing message for bugly on " + dateFormat.format(date);
    }

    @Override
    public void OnLoginNotify(UserLoginRet userLoginRet) {
        Log.d("commonsdk", "YSDKCallback.OnLoginNotify");
        // flag picks the path: 0 is success, -2, 2000 and 2001 are the token-invalid path with a
        // re-login, and every other flag clears the state and reports -1.
        switch (userLoginRet.flag) {
            case 0://登陆成功
                // A success flag with a nonzero ret is still treated as a failure: it clears the
                // login state and reports -1.
                if (userLoginRet.ret != 0) {
                    Log.d("commonsdk", "UserLogin error!!!");
                    loginManager.clearLoginState();
                    loginManager.notifyResult(-1);
                } else {
                    // The shared user info is created on the first success. If it already holds a
                    // uid, the notify is treated as a token refresh and breaks out before any
                    // session rebuild or second login callback.
                    if (YsdkChannel.getQqUserInfo() == null) {
                        YsdkChannel.userInfo = new QQuserInfo();
                    } else if (!TextUtils.isEmpty(YsdkChannel.getQqUserInfo().uid)) {
                        Log.d("commonsdk", "票据已刷新，不触发登陆回调");
                        break;
                    }
                    // Collects the session fields: appkey is added in the platform branch, and the
                    // rest once the user info is filled.
                    JSONObject sessionData = new JSONObject();

                    YSDKApi.getLoginRecord(userLoginRet);

                    // Platform 1 takes the QQ branch and 2 the WeChat branch; any other value sets
                    // neither loginType, currentChannel nor appkey, but the rest of the session is
                    // still built.
                    if (userLoginRet.platform == 1) {
                        LogUtil.log("QQ登录成功");
                        LogUtil.log("open_id = " + userLoginRet.open_id);
                        LogUtil.log("user_id = " + userLoginRet.user_id);
                        LogUtil.log("ret.tostring = " + userLoginRet.toString());
                        YsdkChannel.getQqUserInfo().loginType = "qq";
                        loginManager.currentChannel = "qq";
                        YSDKApi.queryUserInfo(ePlatform.QQ);//拉取玩家信息
                        try {
                            String appkey = PhoneInfoUtil.getAppkey(loginManager.getActivity());
                            sessionData.put("appkey", appkey);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (userLoginRet.platform == 2) {
                        LogUtil.log("微信登录成功");
                        LogUtil.log("open_id = " + userLoginRet.open_id);
                        LogUtil.log("user_id = " + userLoginRet.user_id);
                        LogUtil.log("ret.tostring = " + userLoginRet.toString());
                        YsdkChannel.getQqUserInfo().loginType = "wx";
                        loginManager.currentChannel = "wx";
                        YSDKApi.queryUserInfo(ePlatform.WX);//拉取玩家信息
                        try {
                            // Unlike the QQ branch, appkey comes from element 3 of the array
                            // returned by getQQGameData, so that array must have at least four
                            // elements.
                            String[] qqConfig = PhoneInfoUtil.getQQGameData(loginManager.getActivity());
                            String appkey = qqConfig[3];
                            sessionData.put("appkey", appkey);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // open_id fills openId, uid and openid alike, so on the next success notify
                    // the uid check above finds it set.
                    YsdkChannel.openId = userLoginRet.open_id;
                    // accessToken later goes out as openkey in the session and pay JSON, payToken
                    // only in QQ pay JSON, and pf and pkey as pf and pfkey in pay JSON.
                    YsdkChannel.getQqUserInfo().accessToken = userLoginRet.getAccessToken();
                    YsdkChannel.getQqUserInfo().payToken = userLoginRet.getPayToken();
                    YsdkChannel.getQqUserInfo().uid = userLoginRet.open_id;
                    YsdkChannel.getQqUserInfo().pf = userLoginRet.pf;
                    YsdkChannel.getQqUserInfo().pkey = userLoginRet.pf_key;
                    YsdkChannel.getQqUserInfo().openid = userLoginRet.open_id;
                    // A JSONException here skips setSessionData and hasCheck but still falls
                    // through to the success callback below.
                    try {
                        sessionData.put("appid", loginManager.getAppId());
                        sessionData.put("openid", YsdkChannel.getQqUserInfo().openid);
                        sessionData.put("openkey", YsdkChannel.getQqUserInfo().accessToken);
                        sessionData.put("type", loginManager.type);
                        sessionData.put("login_type", YsdkChannel.getQqUserInfo().loginType);
                        sessionData.put("channel", YsdkChannel.channel);
                        sessionData.put("game_id", PhoneInfoUtil.getGameId(loginManager.getActivity()));
                        CommonBackLoginInfo.getInstance().setSessionData(sessionData);
                        CommonBackLoginInfo.getInstance().hasCheck = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reports success with the open_id as uid, the stat mid and the channel, then
                    // starts the "userlogin" custom event keyed by the same uid.
                    Log.d("commonsdk", "登陆成功");
                    //登录成功
                    CallbackUtil.loginSuccess(loginManager.getActivity(),
                            YsdkChannel.getQqUserInfo().uid,
                            StatConfig.getMid(loginManager.getActivity()),
                            YsdkChannel.channel,
                            loginManager.getCallback());
                    StatService.trackCustomBeginEvent(loginManager.getActivity(), "userlogin", YsdkChannel.getQqUserInfo().uid);
                }
                break;
            // On the token-invalid path, state is cleared and -1 reported before a fresh login
            // starts on the channel that was current. A current channel other than "qq" or "wx"
            // starts no retry.
            case -2:
            case 2000:
            case 2001://票据失效
                Log.d("commonsdk", userLoginRet.toString());
                Log.d("commonsdk", "LocalTokenInvalid");
                loginManager.clearLoginState();
                loginManager.notifyResult(-1);
                //重新登陆
                if (loginManager.getCurrentChannel().equals("qq")) {
                    YSDKApi.login(ePlatform.QQ);
                } else if (loginManager.getCurrentChannel().equals("wx")) {
                    YSDKApi.login(ePlatform.WX);
                }
                break;
            // These login errors end the same way as the default case: state cleared, -1 reported,
            // and no retry.
            case 1002:
            case 1003:
            case 2002:
            case 2004:
                Log.d("commonsdk", "微信 or qq 登陆异常");
                loginManager.clearLoginState();
                loginManager.notifyResult(-1);
                break;
            default:
                loginManager.clearLoginState();
                loginManager.notifyResult(-1);
                break;
        }
    }

    @Override
    public void OnWakeupNotify(WakeupRet wakeupRet) {
        LogUtil.log("OnWakeupNotify");
        LogUtil.log(wakeupRet.toString() + ":flag:" + wakeupRet.flag);

        // Flags 0, 3002 and 3003 produce no callback. Every other flag, 3001 included, calls
        // ReloginOnFinish with the same switch-account text and code 0.
        if (wakeupRet.flag == 0
                || 3003 == wakeupRet.flag
                || 3002 == wakeupRet.flag) {
            // 这些状态不回调
        } else if (wakeupRet.flag == 3003) {
            loginManager.getCallback().ReloginOnFinish("切换账号", 0);
        } else if (wakeupRet.flag == 3001) {
            loginManager.getCallback().ReloginOnFinish("切换账号", 0);
        } else {
            loginManager.getCallback().ReloginOnFinish("切换账号", 0);
        }
    }

    @Override
    public void OnPayNotify(PayRet payRet) {
        LogUtil.log("OnPayNotify ret = " + payRet.toString());
        // With ret 0, payState picks the outcome: 0 succeeds, -1, 1 and 2 fail, and any other
        // state sends nothing at all.
        if (payRet.ret == 0) {
            switch (payRet.payState) {
                case 0://支付成功
                    LogUtil.log("UnipayCallBack \n\n"
                            + "resultCode = 0\n"
                            + "payChannel = " + payRet.payChannel + "\n"
                            + "payState = " + payRet.payState + "\n"
                            + "providerState = " + payRet.provideState + "\n"
                            + "saveType = " + payRet.extendInfo, "UnipayPlugAPI");
                    // Builds the report for PayReportRunnable. A JSONException part way leaves the
                    // remaining keys out, but the handler message and the report thread still go
                    // ahead.
                    JSONObject payJson = new JSONObject();
                    try {
                        payJson.put("resultCode", 0);
                        payJson.put("payChannel", payRet.payChannel);
                        payJson.put("payState", payRet.payState);
                        payJson.put("providerState", payRet.provideState);
                        payJson.put("saveNum", payRet.realSaveNum);
                        payJson.put("resultMsg", payRet.msg);
                        payJson.put("extendInfo", payRet.extendInfo);
                        payJson.put("order_id", loginManager.getOrderId());
                        // amount is the saved number divided by the channel rate; for example, 600
                        // saved at rate 10 gives 60.
                        payJson.put("amount", payRet.realSaveNum / loginManager.getRate());
                        payJson.put("appid", loginManager.getAppId());
                        payJson.put("openkey", YsdkChannel.getQqUserInfo().accessToken);
                        payJson.put("openid", YsdkChannel.getQqUserInfo().openid);
                        payJson.put("pf", YsdkChannel.getQqUserInfo().pf);
                        payJson.put("pfkey", YsdkChannel.getQqUserInfo().pkey);
                        payJson.put("type", loginManager.type);
                        payJson.put("sdk_type", "ysdk");
                        // Only a platform 1 pay carries pay_token and is labelled qq; any other
                        // platform is labelled wx.
                        if (payRet.platform == 1) {
                            payJson.put("login_type", "qq");
                            payJson.put("pay_token", YsdkChannel.getQqUserInfo().payToken);
                        } else {
                            payJson.put("login_type", "wx");
                        }
                        payJson.put("zoneid", PhoneInfoUtil.getServiceID(loginManager.getActivity()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Success posts 9000 so CallbackHandler reports 0 on its looper, then the
                    // server report runs on a new thread instead of on this callback's thread.
                    loginManager.handler.sendEmptyMessage(9000);
                    Thread thread = new Thread(new PayReportRunnable(this, payJson));
                    thread.start();
                    break;
                case -1:
                case 1:
                case 2:
                    // Message 0 reaches CallbackHandler's default branch, so these states report
                    // -2.
                    loginManager.handler.sendEmptyMessage(0);
                    break;
            }
        } else {
            // With a nonzero ret, flag only picks the log text. Every case then reports -2
            // straight to the callback, bypassing the handler, so it runs on the thread YSDK calls
            // this method on.
            switch (payRet.flag) {
                case -2:
                    LogUtil.log("OnPayNotify 登陆态过期，请重新登陆 = " + payRet.toString());
                    break;
                case 4002:
                    LogUtil.log("OnPayNotify 支付失败，参数错误 = " + payRet.toString());
                    break;
                case 4001:
                    LogUtil.log("OnPayNotify 用户取消支付 = " + payRet.toString());
                    break;
                default:
                    LogUtil.log("OnPayNotify 支付异常 = " + payRet.toString());
                    break;
            }
            CallbackUtil.payResult(loginManager.getCallback(), -2);
        }
    }

    @Override
    public void OnRelationNotify(UserRelationRet userRelationRet) {
        // Relation results are only logged and change no state.
        LogUtil.log("OnRelationNotify.relationRet = " + userRelationRet.toString());
    }
}
