/*
 * Fills the common channel calls for Duoku without a channel SDK. init and login report failure at
 * once, createOrder never asks the server for an order, and pay reports a charge that did not
 * complete. Role data goes on a new thread to DuokuExtendDataTask, but only when the static userId
 * is non-empty. exit, logout and the account-centre and real-name queries all return false.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;

/**
 * The Duoku (Baidu) channel. No Duoku SDK is part of this program, so init, login and payment
 * report failure; role data goes to the platform server once a user id is known.
 */
public class DuokuChannel implements ChannelSdk {
    static String userId;
    static long loginTime;
    CommonSdkCallBack callBack;

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.callBack = callBack;
        // Code -1 tells the game that init failed; the message names the missing Baidu Duoku SDK.
        callBack.initOnFinish("初始化失败,没有百度多酷SDK", -1);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        // The login time is stamped even though the login fails on the next line.
        loginTime = System.currentTimeMillis();
        CallbackUtil.loginFailed(activity, callBack, -1);
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        login(activity, loginInfo);
    }

    /** Without a user, the text "null". */
    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // The same "null" text the other channels return before a login, so callers can treat both
        // cases alike.
        return "null";
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        // The game gets -2 without any payment being tried.
        CallbackUtil.payResult(callBack, -2);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        if (!TextUtils.isEmpty(userId)) {
            new Thread(new DuokuExtendDataTask(this, activity, extendData)).start();
        }
    }

    @Override
    public void setFlowView(Activity activity, boolean visible) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public boolean exit(Activity activity) {
        // With false, the game shows and handles its own exit.
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        return false;
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        return false;
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        return false;
    }
}
