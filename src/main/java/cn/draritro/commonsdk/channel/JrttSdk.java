/*
 * Adapts the common channel interface to the SsGameApi SDK under the channel name "jrtt". init
 * reads the app id and key pair and starts the SDK. login hands off to LoginStatusCallback, which
 * fills the static uid and reports through callBack; createOrder and submitExtendData depend on
 * that uid. Logout and account switching cooperate through pendingRelogin: logout sets it through
 * ReloginFlagCallback, and switchAccount then either logs in directly or first logs out. Most
 * entry points store their Activity in the static currentActivity, which the static lifecycle
 * helpers and the callbacks reuse.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.ss.android.game.sdk.SsGameApi;
import com.ss.android.sdk.pay.PayRequestData;

import org.json.JSONException;
import org.json.JSONObject;

public class JrttSdk implements ChannelSdk {
    private final String channelName = "jrtt";
    String appId = "";
    private String gamePublicKey = "";
    private String gamePrivateKey = "";
    static Activity currentActivity;

    public JrttSdk() {
    }


    /**
     * Static and shared with JrttReportTask and LoginStatusCallback; while it is empty,
     * createOrder refuses to order and submitExtendData sends nothing.
     */
    static String uid;
    String sessionToken;
    /** Set when login starts; the report task counts the seconds online from it. */
    static long loginTime = 0;

    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity activity) {
        // Without a uid the method returns the text "null", not a null reference. Otherwise the
        // uid is copied into info and the server's JSON reply is parsed for order_id. An empty
        // reply, a missing key or unparsable JSON all give null.
        String orderId = null;
        LogUtil.log(uid);
        if (TextUtils.isEmpty(uid)) {
            return "null";
        } else {
            info.setUid(uid);
        }
        String orderStr = ApiClient.getInstance(activity).createOrder(info, channelName);
        try {
            if (!TextUtils.isEmpty(orderStr)) {
                JSONObject jsonObject = new JSONObject(orderStr);
                if (jsonObject.has("order_id")) {
                    orderId = jsonObject.getString("order_id");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return orderId;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info) {
        currentActivity = activity;
        PayRequestData requestData = new PayRequestData(info.getOrderId(), info.getProductName(), info.getAmount());

        // The outcome arrives in PayResultCallback, which maps it onto callBack.
        SsGameApi.tryPay(currentActivity, requestData, new PayResultCallback(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {

        currentActivity = activity;
        if (!TextUtils.isEmpty(uid)) {
            // The report runs on its own thread, so the report call stays off the calling thread.
            Thread task = new Thread(new JrttReportTask(this, activity, extendData));
            task.start();
        }
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
        currentActivity = activity;
        this.callBack = callBack;
        //登陆APPID
        appId = PhoneInfoUtil.getAppIdSting(activity);
        gamePublicKey = PhoneInfoUtil.getGamePublicKey(currentActivity);
        gamePrivateKey = PhoneInfoUtil.getGamePrivateKey(currentActivity);

        // All three values are needed; if any is empty the SDK is not initialised and the caller
        // gets code -1 instead of 0.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(gamePublicKey) || TextUtils.isEmpty(gamePrivateKey)) {
            callBack.initOnFinish("初始化失败,获取参数失败", -1);
            return;
        }
        SsGameApi.init(currentActivity, appId, gamePublicKey, gamePrivateKey);
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        currentActivity = activity;
        // Stamped before login starts so the report task can count seconds online; for example, a
        // report sent 90000 ms later sends 90.
        loginTime = System.currentTimeMillis();
        SsGameApi.tryLogin(currentActivity, 2, new LoginStatusCallback(this));
    }

    @Override
    public void setFlowView(Activity activity, boolean isLandscape) {
        currentActivity = activity;
    }

    @Override
    public void setDebugMode(boolean isDebug) {

    }

    @Override
    public boolean exit(Activity activity) {
        return false;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        currentActivity = activity;
        // After a logout through ReloginFlagCallback the account is already out, so login runs
        // directly and the flag is cleared. Otherwise logoutThenLogin signs out first and logs in
        // from its callback.
        if (pendingRelogin) {
            login(currentActivity, loginInfo);
            pendingRelogin = false;
        } else {
            logoutThenLogin(currentActivity, loginInfo);
        }
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        currentActivity = activity;
        return false;
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        currentActivity = activity;
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        currentActivity = activity;

    }

    private void logoutThenLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        SsGameApi.tryLogout(new LogoutThenLoginCallback(this, activity, loginInfo), true);
    }

    /**
     * Stored by init; the login and pay callbacks report through it, so init must run before them.
     */
    CommonSdkCallBack callBack;
    boolean pendingRelogin = false;

    @Override
    public boolean logout(Activity activity) {
        currentActivity = activity;
        SsGameApi.tryLogout(new ReloginFlagCallback(this), true);
        return false;
    }

    /**
     * These static helpers pass the last stored currentActivity, so an instance method must have
     * set it first.
     */
    public static void pauseGame() {
        SsGameApi.onPause(currentActivity);
    }

    public static void resumeGame() {
        SsGameApi.onResume(currentActivity);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        SsGameApi.onActivityResult(requestCode, resultCode, data);
    }
}
