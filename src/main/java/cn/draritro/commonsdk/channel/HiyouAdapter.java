/*
 * Connects the Hiyou SDK to the common channel calls. init reads the merchant id, the app id and
 * the key from settings, and registers an event listener and a params provider, both of which hold
 * this adapter. login and switchAccount only open the SDK's views; their results come through the
 * listener. pay stores the order and its callback info in fields, then opens the recharge centre.
 * Orders and role data wait for the static userId.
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

import com.hiyou.game.sdk.api.online.HiPlatform;

/**
 * Adapter for the Hiyou game SDK ("ribao"); HiyouEventListener hears its logins and payments, and
 * HiyouParamsProvider gives it the order and role of the payment. The merchant id is the cp id
 * setting.
 */
public class HiyouAdapter implements ChannelSdk {
    static String userId;
    static long startTime;
    Activity activity;
    CommonSdkCallBack callBack;
    String nickName;
    String session;
    int merchantId;
    String appId;
    /**
     * orderId and extension1 hold the charge of the latest pay call; a second pay replaces them
     * before the provider reads the first.
     */
    String orderId;
    int serverId;
    String roleName;
    String extension1;

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        merchantId = PhoneInfoUtil.getCPID(activity);
        appId = PhoneInfoUtil.getAppIdSting(activity);
        // Success is reported as soon as the SDK's init call returns, not from any SDK callback.
        HiPlatform.init(activity, merchantId, appId, PhoneInfoUtil.getAppkey(activity),
                new HiyouEventListener(this, activity), new HiyouParamsProvider(this));
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Only login stamps startTime and sets isFirst; switchAccount below does neither.
        startTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        HiPlatform.login(activity);
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        HiPlatform.switchAccount(activity);
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Without a login, the text "null"; null when the server gives no order_id.
        if (TextUtils.isEmpty(userId)) {
            return "null";
        }
        chargeInfo.setUid(userId);
        return ApiClient.getInstance(activity).createOrderId(chargeInfo, "ribao");
    }

    /** The recharge centre asks HiyouParamsProvider for this order; a payment comes to HiyouEventListener. */
    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        orderId = chargeInfo.getOrderId();
        extension1 = chargeInfo.getCallBackInfo();
        // The charge amount is divided by 100 before it goes to the recharge centre.
        HiPlatform.enterRechargeCenter(activity, chargeInfo.getAmount() / 100);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        this.activity = activity;
        if (!TextUtils.isEmpty(userId)) {
            // Role data is sent only after a login has set userId, each time on a new thread.
            new Thread(new HiyouStatTask(this, activity, extendData)).start();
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
        // With false, the game shows and handles its own exit.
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
