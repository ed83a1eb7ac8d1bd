/*
 * Adapts the CH channel SDK to the common ChannelSdk interface. init keeps the activity and game
 * callback and starts the CH SDK. login stamps loginTime and opens the CH panel, whose
 * ChLoginCallback fills the static userId. That userId gates later calls: createOrder returns
 * "null" and submitExtendData skips reporting until it is set. pay opens the CH pay panel with the
 * charge info's order id, and several other hooks only remember the latest activity.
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
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.chsdk.core.CHSDKInstace;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CH渠道SDK
 */
public class ChSdk implements ChannelSdk {

    /**
     * Channel tag passed to ApiClient.createOrder together with the charge info.
     */
    private final String channel = "ch";

    Activity activity;
    String appId;
    CommonSdkCallBack callBack;
    /**
     * Static, so it survives a new ChSdk instance; null means not logged in, which blocks orders
     * and role-data reports.
     */
    static String userId = null;
    /**
     * Set on each login; EnterGameTask subtracts it from the current time and divides by 1000 to
     * report stay time in seconds, so 90500 ms gives "90".
     */
    static long loginTime = 0;

    public ChSdk() {
    }

    /**
     * roleLevel must be a decimal integer string, because Integer.parseInt throws
     * NumberFormatException otherwise.
     */
    public static void upLevel(Activity activity, CommonSdkExtendData commonSdkExtendData) {
        UpLevelCallback upLevelCallback = new UpLevelCallback();
        String roleName = commonSdkExtendData.getRoleName();
        String roleLevel = commonSdkExtendData.getRoleLevel();
        CHSDKInstace.CH_UserUpLevel(commonSdkExtendData.getServceId(), roleName, Integer.parseInt(roleLevel), upLevelCallback);
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity payActivity) {
        String orderId = null;
        LogUtil.log(userId);
        // Without a login, the literal string "null" is returned. This differs from the real null
        // returned when the server reply is empty, lacks order_id, or is not valid JSON.
        if (TextUtils.isEmpty(userId)) {
            orderId = "null";
        } else {
            chargeInfo.setUid(userId);
            String result = ApiClient.getInstance(payActivity).createOrder(chargeInfo, channel);
            if (TextUtils.isEmpty(result) == false) {
                try {
                    JSONObject jsObj = new JSONObject(result);
                    if (jsObj.has("order_id")) {
                        orderId = jsObj.getString("order_id");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        return orderId;
    }

    @Override
    public void pay(Activity payActivity, CommonSdkChargeInfo chargeInfo) {
        this.activity = payActivity;

        LogUtil.log("ChargeInfo.getOrderId() = " + chargeInfo.getOrderId());
        // The amount is divided by 100 before it reaches CH, so 600 is passed as 6.
        CHSDKInstace.CH_PayActionPanel(chargeInfo.getOrderId(), chargeInfo.getServerId(),
                chargeInfo.getAmount() / 100, chargeInfo.getRate(), chargeInfo.getProductName(),
                new ChPayCallback(this));
    }

    @Override
    public void submitExtendData(Activity gameActivity, CommonSdkExtendData commonSdkExtendData) {
        //未登录时不上报
        if (!TextUtils.isEmpty(userId)) {
            // Each report gets a fresh thread running EnterGameTask, which sends stay time to the
            // server and then notifies CH that the role entered the game.
            Thread thread = new Thread(new EnterGameTask(this, gameActivity, commonSdkExtendData));
            thread.start();
        }
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        CHSDKInstace.CH_SDKInit(this.activity);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        // Recorded before the panel opens, so stay time counts from the login attempt, not from
        // its success.
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        LogUtil.log("登陆开始--");
        CHSDKInstace.CH_UserRegLoginPanel(new ChLoginCallback(this), true);
    }

    @Override
    public void setFlowView(Activity activity, boolean isPause) {
        this.activity = activity;

    }

    @Override
    public void setDebugMode(boolean isDebug) {
    }

    @Override
    public boolean logout(Activity activity) {
        return false;
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        // Logs the CH user out and returns false; this method makes no exit callback.
        CHSDKInstace.CH_UserLogout();
        return false;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.loginTime = System.currentTimeMillis();
        login(activity, loginInfo);
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        return false;
    }


    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
    }
}
