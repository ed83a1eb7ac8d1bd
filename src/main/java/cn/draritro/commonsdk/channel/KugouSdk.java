/*
 * Drives the Kugou KGPlatform through the common ChannelSdk calls. init reads the merchant id, app
 * id and app key from PhoneInfoUtil and registers KugouPlatformListener; login and switchAccount
 * open the SDK's own screens; pay opens its recharge centre with an order id from the platform
 * server. The activity field is updated by init, login, switchAccount, pay, submitExtendData and
 * exit, so later callbacks use the latest one. The static openId stands for the login: while it is
 * empty, createOrder refuses and no role data is sent.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.kugou.game.sdk.api.common.User;
import com.kugou.game.sdk.api.online.KGPlatform;

/**
 * Adapter for the Kugou game SDK; KugouPlatformListener hears its logins and switches. The
 * merchant id is the cp id setting.
 */
public class KugouSdk implements ChannelSdk {
    /**
     * Static, so one value is shared by every instance; TextUtils.isEmpty treats both null and ""
     * as not logged in.
     */
    static String openId;
    /**
     * Start of the current login in milliseconds, reset by both login and switchAccount.
     */
    static long loginTime;
    Activity activity;
    CommonSdkCallBack callBack;
    User user;
    int merchantId;
    String appId;
    String appKey;

    /**
     * Uses the callBack and activity stored by init and the latest call, with code -1.
     */
    void notifyLoginFailure() {
        CallbackUtil.loginFailed(activity, callBack, -1);
    }

    /** The SDK wants the player to log in again. */
    void handleRelogin() {
        callBack.ReloginOnFinish("重新登录", 0);
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // The three settings are handed to KGPlatform.init in this order: merchant id, app id, app
        // key.
        merchantId = PhoneInfoUtil.getCPID(activity);
        appId = PhoneInfoUtil.getAppIdSting(activity);
        appKey = PhoneInfoUtil.getAppkey(activity);
        KGPlatform.init(activity, merchantId, appId, appKey, new KugouPlatformListener(this, activity));
        // Success is reported at once, without waiting for any answer from KGPlatform.
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        // Only a fresh login sets isFirst; switchAccount leaves it as it is.
        PhoneInfoUtil.isFirst = true;
        KGPlatform.enterGame(activity);
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        KGPlatform.switchAccount(activity);
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Without a login, the text "null"; null when the server gives no order_id.
        if (TextUtils.isEmpty(openId)) {
            return "null";
        }
        chargeInfo.setUid(openId);
        return ApiClient.getInstance(activity).createOrderId(chargeInfo, "kugou");
    }

    /** Opens the Kugou recharge centre; its result is the SDK's own business. */
    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // The order's amount is divided by 100 before it reaches Kugou, so 600 becomes 6; the
        // order id is the one createOrder obtained.
        KGPlatform.enterRechargeCenter(activity, chargeInfo.getAmount() / 100, chargeInfo.getOrderId());
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        this.activity = activity;
        if (!TextUtils.isEmpty(openId)) {
            // The report runs on its own thread, so no network work happens on the caller's
            // thread.
            new Thread(new KugouStatTask(this, extendData)).start();
        }
    }

    @Override
    public void setFlowView(Activity activity, boolean visible) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    /** The Kugou exit dialog; KugouExitListener releases the SDK. */
    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        KGPlatform.showExitDialog(activity, new KugouExitListener(this));
        // True tells the caller the exit is handled here through the dialog.
        return true;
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
