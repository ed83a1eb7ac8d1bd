/*
 * Connects the common channel interface to FHSDK for the doudou channel. init checks the init info
 * and the app id from PhoneInfoUtil before calling FHSDK.initialize, and the result arrives
 * through DoudouInitCallback. login, pay, exit and switchAccount each give FHSDK a callback object
 * that holds this instance, and the activity and callback fields are the state those objects share
 * with it. userId is not assigned in this class, so createOrder depends on it being set from
 * outside.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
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

import com.fh.gameplus.FHSDK;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 逗逗SDK
 * */
public class DoudouSdkImpl implements ChannelSdk {
    Activity activity;
    CommonSdkCallBack callback;

    /**
     * Static, so all instances share it; it is reset at each login.
     */
    static long loginStartTime = 0;
    String userId = null;
    String sessionToken = "";
    Handler handler;

    public DoudouSdkImpl() {
        handler = new DoudouHandler(this);
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Without a user id the order call is skipped and the string "null" is returned; this
        // method does not store the activity.
        if (TextUtils.isEmpty(userId)) {
            return "null";
        }
        chargeInfo.setUid(userId);
        ApiClient apiClient = ApiClient.getInstance(activity);

        String orderId = null;

        String res = apiClient.createOrder(chargeInfo, "doudou");
        try {
            if (!TextUtils.isEmpty(res)) {
                JSONObject jsonObject = new JSONObject(res);
                if (jsonObject.has("order_id")) {
                    orderId = jsonObject.getString("order_id");
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderId;
    }

    /**
     * Any code is passed straight to CallbackUtil.loginFailed with the stored activity and
     * callback.
     */
    void notifyResult(int code) {
        CallbackUtil.loginFailed(activity, callback, code);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        //调用doudou的支付接口开始支付
        FHSDK.getInstance().pay(activity, chargeInfo.getOrderId(),
                chargeInfo.getServerId(), chargeInfo.getProductId(),
                PhoneInfoUtil.getAppId(activity) + "",
                new DoudouPayCallback(this));

    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        // A new thread runs each report; unlike the diyiqu channel, no logged-in user is required
        // and the activity is not stored.
        new Thread(new DoudouReportTask(this, data, activity)).start();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo sfInitInfo,
                     CommonSdkCallBack callBack) {
        this.activity = activity;
        callback = callBack;
        int appId = PhoneInfoUtil.getAppId(activity);
        // sfInitInfo is only checked for null and none of its fields are read; activity and
        // callback are already stored even if init fails here.
        if (sfInitInfo == null) {
            String msg = "初始化失败,CommonSdkInitInfo为空";
            callBack.initOnFinish(msg, -1);
            return;
        }
        // An app id of 0 from PhoneInfoUtil is treated as missing configuration.
        if (appId == 0) {
            String msg = "初始化失败,参数为空";
            callBack.initOnFinish(msg, -1);
            return;
        }

        // The final init result comes later through DoudouInitCallback, not from this method.
        FHSDK.getInstance().initialize(this.activity, appId + "",
                new DoudouInitCallback(this, callBack));

    }


    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        PhoneInfoUtil.isFirst = true;
        loginStartTime = System.currentTimeMillis();
        // Orientation is read from the activity at call time, and any value other than portrait,
        // including undefined, is passed as false.
        boolean isPortrait = activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
        FHSDK.getInstance().login(activity, isPortrait, new DoudouLoginCallback(this));
    }

    // 游戏退出时调用
    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        FHSDK.getInstance().logout(activity, new DoudouExitCallback(this));
        // true is returned at once; the actual exit outcome is left to DoudouExitCallback.
        return true;
    }

    @Override
    public void setDebugMode(boolean isDebug) {

    }

    @Override
    public void setFlowView(Activity activity, boolean hasFocus) {
        this.activity = activity;
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void switchAccount(Activity activity,
                              final CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Switching account only calls FHSDK logout, handing loginInfo to DoudouLogoutCallback; no
        // login starts here.
        FHSDK.getInstance().logout(activity,
                new DoudouLogoutCallback(this, loginInfo));
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        // The destroy call is forwarded to FHSDK with the given activity.
        FHSDK.getInstance().destroy(activity);
    }
}
