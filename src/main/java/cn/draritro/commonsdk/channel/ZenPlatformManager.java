/*
 * Connects the ZenGame platform SDK to the common ChannelSdk interface. init keeps the activity
 * and callback and starts the platform with the app id; login and switchAccount start the
 * platform's login or session flow with listeners that hold this adapter. handleLoginResult turns
 * the user JSON into session data for the platform server, then reports through CallbackUtil. init
 * must run first, because only it sets the callback that every login result goes to. Orders and
 * role reports need a user id from an earlier login; the remaining ChannelSdk methods do nothing
 * or return false.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.zengame.platform.ZenGamePlatform;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the ZenGame platform. The user id, session token and login time are static; the
 * listeners and TimedReportTask read and write them.
 */
public class ZenPlatformManager implements ChannelSdk {
    /**
     * Used as the channel in the session data, in CallbackUtil.loginSuccess and in the order
     * request, so all three name the same channel.
     */
    private final String channelName = "zen";
    static String userId;
    static String sessionToken = "";
    static long loginTime;
    Activity activity;
    /**
     * Set only in init; handleLoginResult and onLoginError report to it, so a login result that
     * arrives before init has no callback.
     */
    CommonSdkCallBack callback;

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        ZenGamePlatform.getInstance().init(activity, PhoneInfoUtil.getAppIdSting(activity), new ZenInitListener(this));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Stamped again on every login and switch, before the platform call, so it marks when the
        // attempt began.
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        ZenGamePlatform.getInstance().login(activity, new ZenLoginListener(this));
    }

    /** A new session: SessionListener takes the user it signs in. */
    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        ZenGamePlatform.getInstance().switchSession(activity, new SessionListener(this));
    }

    /** The user the platform signed in, as JSON: kept, then verified and reported. */
    void handleLoginResult(String result) {
        try {
            JSONObject user = new JSONObject(result);
            // getString throws when userId is absent, so that result goes to onLoginError; the
            // token and user name use optString and become "" instead. Example: {"userId":"42"}
            // gives the session {"uid":"42","token":"","channel":"zen"} plus game_id from
            // PhoneInfoUtil.
            userId = user.getString("userId");
            sessionToken = user.optString("sessionToken");
            JSONObject session = new JSONObject();
            session.put("uid", userId);
            session.put("token", sessionToken);
            session.put("channel", channelName);
            session.put("game_id", PhoneInfoUtil.getGameId(activity));
            CommonBackLoginInfo.getInstance().setSessionData(session);
            // Marks the session data just stored as what the platform server is to verify.
            CommonBackLoginInfo.getInstance().hasCheck = true;
            // The game is not told yet: loginSuccess first has the platform server verify the
            // login on a worker thread.
            CallbackUtil.loginSuccess(activity, userId, user.optString("userName"), channelName, callback);
        } catch (JSONException e) {
            onLoginError();
        }
    }

    void onLoginError() {
        CallbackUtil.loginFailed(activity, callback, -1);
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Without a login, the text "null"; null when the server gives no order_id.
        if (TextUtils.isEmpty(userId)) {
            return "null";
        }
        // The channel's user id goes on the charge info before the server call, so the order is
        // created for that user.
        chargeInfo.setUid(userId);
        return ApiClient.getInstance(activity).createOrderId(chargeInfo, channelName);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // The order id must already be on the charge info; amount and product name go to the
        // platform unchanged.
        ZenGamePlatform.getInstance().pay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount(),
                chargeInfo.getProductName(), new ChargeListener(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        this.activity = activity;
        // Reports only after a login has set userId; each call starts a separate thread for
        // TimedReportTask.
        if (!TextUtils.isEmpty(userId)) {
            new Thread(new TimedReportTask(this, activity, extendData)).start();
        }
    }

    @Override
    public void setFlowView(Activity activity, boolean visible) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    /**
     * exit, logout, isAccountCenterSupported and isRealNameSupported all return false without
     * calling the platform.
     */
    @Override
    public boolean exit(Activity activity) {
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
