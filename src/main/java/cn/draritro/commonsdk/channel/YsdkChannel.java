/*
 * Runs Tencent YSDK logins and recharges for the common channel calls. login builds a dialog from
 * layout and view ids looked up by name in the app's resources. loginWith starts the SDK login for
 * a named platform after recording the login time and type. The listener made in init hears the
 * SDK and reads this instance through its package getters. The signed-in user lives in static
 * fields, which switchAccount and logout clear after logging out of YSDK. pay keeps the order id
 * and rate so they can be read back later.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.QQuserInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;

/**
 * Adapter for Tencent's YSDK: the player picks QQ or WeChat in a login dialog, YsdkCallbackListener
 * hears the SDK, and YsdkActivityDelegate hands the activity lifecycle on.
 */
public class YsdkChannel implements ChannelSdk {
    static final String channel = "ysdk";
    static QQuserInfo userInfo;
    static String openId;
    static long loginTime;

    Activity activity;
    CommonSdkCallBack callBack;
    /**
     * This handler is built with the instance, before init sets the activity or the callback.
     */
    Handler handler = new CallbackHandler(this);
    /** "qq" or "wx": the platform of the last login. */
    String currentChannel;
    /** 1 for a QQ login, 2 for WeChat. */
    int type;
    int platform;
    private String appId;
    private String orderId;
    /**
     * Starts at 1 and is replaced on each pay; getRate gives it back.
     */
    private int rate = 1;
    /**
     * Each login builds a new dialog and overwrites this reference.
     */
    private Dialog dialog;
    /** Per login button (0 QQ, 1 WeChat): whether pressing it switched the platform. */
    private final boolean[] switchedPlatform = new boolean[2];

    static QQuserInfo getQqUserInfo() {
        return userInfo;
    }

    static long getLoginTime() {
        return loginTime;
    }

    /** The signed-in user's open id. */
    static String getToken() {
        return openId;
    }

    CommonSdkCallBack getCallback() {
        return callBack;
    }

    Activity getActivity() {
        return activity;
    }

    String getAppId() {
        return appId;
    }

    String getOrderId() {
        return orderId;
    }

    int getRate() {
        return rate;
    }

    String getCurrentChannel() {
        return currentChannel;
    }

    Dialog getDialog() {
        return dialog;
    }

    void setFlowViewVisible(int button, boolean switched) {
        // button must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
        switchedPlatform[button] = switched;
    }

    /**
     * Clears the static user, so createOrder and submitExtendData do nothing until the next login.
     * loginTime is kept.
     */
    void clearLoginState() {
        userInfo = null;
        openId = null;
    }

    void notifyResult(int code) {
        CallbackUtil.loginFailed(activity, callBack, code);
    }

    /** Starts the YSDK login on "qq" or "wx". */
    void loginWith(String loginChannel) {
        // The login time is taken when login is requested, not when the SDK confirms it.
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        // Anything other than "qq", including null, counts as WeChat: type 2 and ePlatform.WX.
        type = "qq".equals(loginChannel) ? 1 : 2;
        YSDKApi.login("qq".equals(loginChannel) ? ePlatform.QQ : ePlatform.WX);
    }

    /**
     * Each handle method passes one host activity event to the matching YSDKApi call.
     * handleNewIntent does not use its activity argument.
     */
    void handleActivityResult(int requestCode, int resultCode, Intent data) {
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

    void handleNewIntent(Activity activity, Intent data) {
        YSDKApi.handleIntent(data);
    }

    void handleStart(Activity activity) {
        YSDKApi.onStart(activity);
    }

    void handleStop(Activity activity) {
        YSDKApi.onStop(activity);
    }

    void handlePause(Activity activity) {
        YSDKApi.onPause(activity);
    }

    void handleResume(Activity activity) {
        YSDKApi.onResume(activity);
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // getQQGameData must give at least four entries, and only the first, the app id, is kept.
        // With fewer, init fails with -1 and YSDK's onCreate is skipped.
        String[] config = PhoneInfoUtil.getQQGameData(activity);
        if (config == null || config.length < 4) {
            callBack.initOnFinish("初始化失败,参数为空", -1);
            return;
        }
        appId = config[0];
        YsdkCallbackListener listener = new YsdkCallbackListener(this);
        // One listener instance fills all three listener slots.
        YSDKApi.onCreate(activity, listener, listener, listener);
        // Success is reported right after onCreate, without waiting for any answer from the SDK.
        callBack.initOnFinish("初始化成功", 0);
    }

    /** Shows the dialog with the QQ and WeChat login buttons. */
    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        String pkg = activity.getPackageName();
        dialog = new Dialog(activity);
        // Layout and view ids are looked up by name in the app's own package. getIdentifier
        // returns 0 when a name is missing, so these names must exist in the app's resources.
        dialog.setContentView(activity.getResources().getIdentifier("kkk_qqgame_login", "layout", pkg));
        dialog.findViewById(activity.getResources().getIdentifier("kkk_qqlogin_btn", "id", pkg))
                .setOnClickListener(new QqLoginClickListener(this, activity));
        dialog.findViewById(activity.getResources().getIdentifier("kkk_wxlogin_btn", "id", pkg))
                .setOnClickListener(new WxLoginClickListener(this, activity));
        dialog.show();
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        // The user is logged out of YSDK and cleared before the dialog is shown again, so orders
        // wait for the new login.
        YSDKApi.logout();
        clearLoginState();
        login(activity, loginInfo);
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Without a login, the text "null"; null when the server gives no order_id.
        if (TextUtils.isEmpty(openId)) {
            return "null";
        }
        chargeInfo.setUid(openId);
        return ApiClient.getInstance(activity).createOrderId(chargeInfo, channel);
    }

    /** Buys game currency: the amount in yuan times the rate; the result comes to OnPayNotify. */
    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        orderId = chargeInfo.getOrderId();
        // A rate of 0 or less falls back to 1. For example, amount 600 with rate 10 gives 600 /
        // 100 * 10 = 60, sent as the text "60".
        rate = chargeInfo.getRate() > 0 ? chargeInfo.getRate() : 1;
        // The service id is sent as text, and the order id is passed as the third argument.
        YSDKApi.recharge(PhoneInfoUtil.getServiceID(activity) + "", chargeInfo.getAmount() / 100 * rate + "",
                chargeInfo.getOrderId());
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        this.activity = activity;
        if (!TextUtils.isEmpty(openId)) {
            // Each call starts its own upload thread, and only once an open id exists.
            new Thread(new LoginReportRunnable(this, activity, extendData)).start();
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
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        // This logs out and clears the user, but still returns false.
        YSDKApi.logout();
        clearLoginState();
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
