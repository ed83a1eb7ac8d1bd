/*
 * Connects the common channel calls to the 07073 game SDK. init keeps the numeric app id in pid
 * and passes the string app id and app key to the SDK. Login and switch restart the static login
 * start time and pass callbacks that hold this instance. Orders and role-data uploads wait for the
 * static user id, and a handler bound to this instance takes the login results.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import sy07073.mobile.game.sdk.SyGameSDK;

/**
 * Adapter for the 07073 SDK. Its login gives a username and token, which AccountVerifyTask checks
 * at the 07073 server; the uid that check returns is the user id.
 */
public class SY07073Channel implements ChannelSdk {
    private final String channelName = "07073";
    static String userId;
    static long loginStartTime;
    Activity activity;
    CommonSdkCallBack callback;
    /**
     * This handler is built with the instance, before init has set the activity or the callback.
     */
    Handler handler = new LoginResultHandler(this);
    Dialog dialog;
    /** The 07073 login's username and token, and the product id the check signs with. */
    String productName;
    String productDesc;
    int pid;

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        // pid keeps the app id as a number, while the SDK below receives it as a string from
        // getAppIdSting.
        pid = PhoneInfoUtil.getAppId(activity);
        // Nothing is reported here; InitResultCallback, which holds this instance, gives the init
        // answer.
        SyGameSDK.init(activity, PhoneInfoUtil.getAppIdSting(activity), PhoneInfoUtil.getAppkey(activity),
                new InitResultCallback(this));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // The start time is taken when login is requested, not when the login check succeeds.
        loginStartTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        SyGameSDK.login(activity, new SY07073LoginResultCallback(this));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        loginStartTime = System.currentTimeMillis();
        // Unlike login, the switch does not set PhoneInfoUtil.isFirst. It only restarts the start
        // time and answers through TokenLoginCallback.
        SyGameSDK.changeAccount(activity, new TokenLoginCallback(this));
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Without a login, the text "null"; null when the server gives no order_id.
        if (TextUtils.isEmpty(userId)) {
            return "null";
        }
        // The checked user id becomes the order's uid before the server is asked for an order id.
        chargeInfo.setUid(userId);
        return ApiClient.getInstance(activity).createOrderId(chargeInfo, channelName);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // The amount is passed on unchanged, unlike the Qmzs adapter, which divides it by 100. The
        // pay result arrives at AccountStateCallback.
        SyGameSDK.pay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount(), chargeInfo.getProductName(),
                new AccountStateCallback(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        this.activity = activity;
        if (!TextUtils.isEmpty(userId)) {
            // Each call starts its own upload thread, and only once a user id exists.
            new Thread(new SY07073ExtendDataReporter(this, activity, extendData)).start();
        }
    }

    @Override
    public void setFlowView(Activity activity, boolean visible) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    /** The SDK's exit dialog answers through ExitResultCallback. */
    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        SyGameSDK.exit(activity, new ExitResultCallback(this));
        // This returns true at once; the dialog's answer comes later.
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
