/*
 * Implements ChannelSdk on top of ZYGameManager for init and payment, and on SdkCenterManger for
 * login, relogin, the float view and release. The listener classes in this package hold the
 * instance and read its activity and callback fields; callback is set only by init, so init must
 * run before any listener reports. The static uid and loginTime are shared with those listeners
 * and with the extend data task. Orders are created on the server through ApiClient with the fixed
 * channel code.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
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
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.KkkinitInfo;

import com.zhuoyou.pay.sdk.ZYGameManager;
import com.zhuoyou.pay.sdk.entity.PayParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuoyouSdk implements ChannelSdk {

    /**
     * Activity from the most recent entry-point call; listeners use it for PhoneInfoUtil lookups
     * and login callbacks.
     */
    Activity activity;
    /**
     * Set only by init; the init, pay and login results all pass through it.
     */
    CommonSdkCallBack callback;


    private final String channelCode = "zysc";
    /**
     * Static so that the listener classes and ZhuoyouExtendDataTask see the current user id.
     */
    static String uid;
    /**
     * Millisecond timestamp taken when a login or relogin view opens; the extend data task reports
     * the whole seconds elapsed since then.
     */
    static long loginTime = 0;

    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity activity) {
        String order_id = null;
        // Pay-only orders skip the uid lookup and go straight to the server request.
        if (info.isOnlyNeedPay()) {

        } else {
            LogUtil.log("getid" + uid);
            // The uid is looked up in turn in the static field, then SdkCenterManger, then the
            // "3k_uid" preference; the first non-empty value is kept in the static field.
            if (TextUtils.isEmpty(uid)) {
                uid = SdkCenterManger.getInstance().getUid();
            }

            // fall back to the uid stored in the preferences
            if (TextUtils.isEmpty(uid)) {

                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);

                uid = preferences.getString("3k_uid", "");
            }

            LogUtil.log("getid" + uid);
            LogUtil.log("getid" + uid);
            if (TextUtils.isEmpty(uid)) {
                // When no uid is found, the method returns the four-letter string "null" without
                // contacting the server.
                return "null";
            }
            info.setUid(uid);
        }

        // The server reply is parsed as JSON; order_id is returned only if present, and an empty
        // reply, bad JSON or a missing key all give null.
        String result = ApiClient.getInstance(activity).createOrder(info, channelCode);
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);
                if (object.has("order_id")) {
                    order_id = object.getString("order_id");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return order_id;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info) {
        this.activity = activity;
        PayParams params = new PayParams();
        // Integer division: an amount of 600 in info becomes 6 in PayParams.
        params.setAmount(info.getAmount() / 100);
        params.setPropsName(info.getProductName());
        params.setOrderId(info.getOrderId());
        params.setExtraParam(info.getCallBackInfo());
        ZYGameManager.pay(params, this.activity, new ZhuoyouPayListener(this));

    }

    @Override
    public void submitExtendData(final Activity activity, final CommonSdkExtendData data) {
        // Nothing is reported before a user is known; the report runs on a new thread, so the
        // caller does not wait for the ApiClient request.
        if (TextUtils.isEmpty(uid)) {

        } else {
            new Thread(new ZhuoyouExtendDataTask(this, activity, data)).start();
        }
    }

    @Override
    public void init(final Activity activity, final CommonSdkInitInfo info, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;


        // The listener calls initOnFinish and repeats the SdkCenterManger setup below on success;
        // the setup below runs without waiting for that answer.
        ZYGameManager.init(this.activity, new ZhuoyouInitListener(this, info));

        KkkinitInfo kkkinitInfo = new KkkinitInfo();
        if (info.getFromId3k() != -1) {
            kkkinitInfo.setFromId(info.getFromId3k() + "");
        } else {
            int chanleId = PhoneInfoUtil.getChanleId(activity);
            kkkinitInfo.setFromId(chanleId + "");
        }
        LogUtil.log("chanleId " + kkkinitInfo.getFromId());


        setDebugMode(info.isDebug());
        int appId = PhoneInfoUtil.getAppId(activity);
        kkkinitInfo.setGameId(appId + "");
        kkkinitInfo.setLandS(info.isLandScape());
        SdkCenterManger.getInstance().init(activity, kkkinitInfo);


    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        // Resetting loginTime here starts the session clock that submitExtendData measures.
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;

        LogUtil.log("登陆开始--");
        SdkCenterManger.getInstance().showloginView(activity, new ZhuoyouLoginCallback(this));
    }

    @Override
    public void setFlowView(Activity activity, boolean needFlowView) {
        this.activity = activity;

        // The float view is hidden here whatever needFlowView says.
        SdkCenterManger.getInstance().controlFlowView(activity, false);
    }

    @Override
    public void setDebugMode(boolean debug) {
        if (debug) {
            SdkCenterManger.getInstance().setDebuggable(true);
            LogUtil.isDebug = true;
        } else {
            SdkCenterManger.getInstance().setDebuggable(false);
            LogUtil.isDebug = false;
        }

    }

    /**
     * exit, logout, isRealNameSupported and isAccountCenterSupported all return false and only
     * record the activity.
     */
    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;

        return false;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        SdkCenterManger.getInstance().showReloginView(activity, new ZhuoyouReloginCallback(this));

    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    /**
     * Clears the stored "3k_uid" so the fallback in createOrder cannot pick up a previous user's
     * id after onDestroy.
     */
    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;

        SdkCenterManger.getInstance().DoRelease(activity);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString("3k_uid", "");
        editor.commit();
    }

}
