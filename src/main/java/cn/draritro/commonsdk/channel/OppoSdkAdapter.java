/*
 * Drives the Oppo GameCenterSDK through the common ChannelSdk calls. The token and ssoid fields
 * are filled during the login chain and shared with its callbacks, and a non-empty ssoid is what
 * createOrder and submitExtendData check for. pay, exit and role reports each hand their result to
 * an Oppo callback object built with this adapter.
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
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.nearme.game.sdk.GameCenterSDK;

/**
 * Adapter for the Oppo game center SDK. A login goes doLogin, then token and ssoid, then the
 * user's info (OppoLoginCallback, OppoTokenCallback, OppoUserInfoCallback); the ssoid is the uid.
 */
public class OppoSdkAdapter implements ChannelSdk {
    private final String channelName = "oppo";
    /**
     * Static start of the latest login in milliseconds, reset by login and so also by
     * switchAccount.
     */
    static long loginStartTime;
    Activity activity;
    /**
     * The game's callback, stored by init and used by the login and other callbacks through this
     * field.
     */
    CommonSdkCallBack callback;
    /**
     * Filled by OppoTokenCallback from the token step of the login chain.
     */
    String token;
    /**
     * Null or empty until the token step succeeds, and used as the uid for orders.
     */
    String ssoid;

    /** Hands the role data to the Oppo SDK; OppoReportCallback hears how it went. */
    void reportUserGameInfo(Activity activity, CommonSdkExtendData data) {
        // Role data goes in the order role id, role name, level, server id, server name.
        GameCenterSDK.getInstance().doReportUserGameInfoData(data.getRoleId(), data.getRoleName(),
                data.getRoleLevel(), data.getServceId(), data.getServceName(), new OppoReportCallback(this));
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        // Only the app key is passed, and success is reported without waiting for the SDK.
        GameCenterSDK.init(PhoneInfoUtil.getAppkey(activity), activity);
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        loginStartTime = System.currentTimeMillis();
        // Both are set before doLogin, so they are already in place when the callback chain runs.
        PhoneInfoUtil.isFirst = true;
        GameCenterSDK.getInstance().doLogin(activity, new OppoLoginCallback(this));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        // Switching runs the whole login again, with a new start time and the login dialog.
        login(activity, loginInfo);
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Without a login, the text "null"; null when the server gives no order_id.
        if (TextUtils.isEmpty(ssoid)) {
            return "null";
        }
        chargeInfo.setUid(ssoid);
        return ApiClient.getInstance(activity).createOrderId(chargeInfo, channelName);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // The amount is passed through unchanged, together with the order id from createOrder.
        GameCenterSDK.getInstance().doPay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount(),
                chargeInfo.getProductName(), new OppoPayCallback(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        this.activity = activity;
        if (!TextUtils.isEmpty(ssoid)) {
            // Runs on its own thread, only once the token step has set ssoid.
            new Thread(new OppoExtendDataRunnable(this, activity, extendData)).start();
        }
    }

    @Override
    public void setFlowView(Activity activity, boolean visible) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    /** The Oppo exit dialog answers through OppoExitCallback. */
    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        GameCenterSDK.getInstance().onExit(activity, new OppoExitCallback(this));
        // True tells the caller the exit is handled by the Oppo dialog.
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
