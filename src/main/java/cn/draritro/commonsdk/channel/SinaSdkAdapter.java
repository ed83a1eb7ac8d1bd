/*
 * Adapts WeiboGameSDKAPI to the ChannelSdk interface. init stores the game's callback. login and
 * pay each give the SDK a new listener object, which reports back through that callback and this
 * adapter's fields. The logged-in user id is held in a static field shared by every instance, and
 * createOrder and submitExtendData proceed only once it is set. Each interface method except
 * setDebugMode replaces activity with the one passed in.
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
import cn.draritro.commonsdk.util.LogUtil;

import com.weibo.game.sdk.WeiboGameSDKAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SinaSdkAdapter implements ChannelSdk {

    Activity activity;
    CommonSdkCallBack callBack;
    private final String channelId = "sina";
    /**
     * Written by SinaLoginCallback on a successful login; while it is null or empty, no user
     * counts as logged in.
     */
    static String userId;
    String userName;
    static long startTime = 0;

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        String orderId = null;
        this.activity = activity;
        LogUtil.log(userId);
        // Returns the text "null" when nobody is logged in. A real null comes back when the reply
        // is empty, cannot be parsed, or has no order_id.
        if (TextUtils.isEmpty(userId)) {
            orderId = "null";
        } else {
            chargeInfo.setUid(userId);
            String result = ApiClient.getInstance(activity)
                    .createOrder(chargeInfo, channelId);
            try {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("order_id")) {
                        orderId = jsonObject.getString("order_id");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orderId;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // Unlike createOrder, this has no login check, and the amount is passed as given. The
        // product name is used for two arguments.
        WeiboGameSDKAPI.pay(activity, chargeInfo.getAmount(),
                chargeInfo.getProductName(), chargeInfo.getProductName(),
                chargeInfo.getCallBackInfo(), new SinaPayCallback(this));
    }

    @Override
    public void submitExtendData(final Activity activity,
                                 final CommonSdkExtendData extendData) {
        this.activity = activity;
        if (!TextUtils.isEmpty(userId)) {
            // Runs on a new thread so the caller does not wait; it is skipped until userId is set.
            new Thread(new SinaExtendDataTask(this, activity, extendData)).start();
        }
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        WeiboGameSDKAPI.init(this.activity);
    }

    @Override
    public void login(final Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Set on every login attempt, including the one from switchAccount.
        startTime = System.currentTimeMillis();
        WeiboGameSDKAPI.login(this.activity, new SinaLoginCallback(this));
    }

    @Override
    public void setFlowView(final Activity activity, boolean focus) {
        this.activity = activity;
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public boolean exit(final Activity activity) {
        this.activity = activity;
        // Returns true whatever exit result SinaExitCallback receives.
        WeiboGameSDKAPI.exit(this.activity, new SinaExitCallback(this));
        return true;
    }

    @Override
    public void switchAccount(final Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Logs out of the SDK first, then starts a fresh login. userId is not cleared, so it keeps
        // the old value until the new login succeeds.
        WeiboGameSDKAPI.logout(this.activity);
        login(this.activity, loginInfo);
    }

    @Override
    public boolean isAccountCenterSupported(final Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean isRealNameSupported(final Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean logout(Activity activity) {
        // Returns false without calling the SDK or clearing userId.
        this.activity = activity;
        return false;
    }

}
