/*
 * Connects the game's common channel calls to the Qmzs SDK. init reads two launch values and gives
 * them to the SDK, together with one listener for the init result and one registered for logins,
 * and each listener holds this instance. Each method that opens an SDK screen first stores the
 * activity, so those listeners read the current one. Login and account switch restart the static
 * start time. Orders and role-data uploads go ahead only once the static account id is non-empty.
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

import com.qmzs.sdk.QmzsSDK;

/**
 * Adapter for the Qmzs SDK. Its response listeners read the callback, the activity, the nickname
 * and the dev code and game id from here; the account id and login time are static.
 */
public class QmzsSdk implements ChannelSdk {
    private final String channelName = "qmzs";
    static String accountId;
    static long startTime;
    String nickName;
    Activity activity;
    CommonSdkCallBack callBack;
    /** The dev code and the game id. */
    String[] qmzsData;

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // getQmzsData must give at least two entries, the dev code and then the game id. If it
        // gives null or fewer, init fails with code -1 and QmzsSDK.init is skipped.
        qmzsData = PhoneInfoUtil.getQmzsData(activity);
        if (qmzsData == null || qmzsData.length < 2) {
            callBack.initOnFinish("初始化失败,获取参数失败", -1);
            return;
        }
        // Both listeners get this instance, so they can read its callback, activity and qmzsData
        // when the SDK answers.
        QmzsSDK.init(activity, qmzsData[0], qmzsData[1], new InitResponseListener(this),
                new UserLoginResponseListener(this));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // The start time restarts when login is requested, not when it succeeds.
        startTime = System.currentTimeMillis();
        // The shared isFirst flag is set before each login; the role-data tasks also set it after
        // each upload.
        PhoneInfoUtil.isFirst = true;
        QmzsSDK.login(activity, new LoginResponseListener(this));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        startTime = System.currentTimeMillis();
        QmzsSDK.switchAccount(activity, new SwitchAccountResponseListener(this));
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Without a login, the text "null"; null when the server gives no order_id.
        if (TextUtils.isEmpty(accountId)) {
            return "null";
        }
        // The account id becomes the order's uid before the server is asked for an order id.
        chargeInfo.setUid(accountId);
        return ApiClient.getInstance(activity).createOrderId(chargeInfo, channelName);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // Qmzs gets the amount divided by 100 in integer arithmetic; for example, 600 becomes 6.
        QmzsSDK.pay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount() / 100, chargeInfo.getProductName(),
                new OrderResponseListener(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        this.activity = activity;
        if (!TextUtils.isEmpty(accountId)) {
            // Each call starts its own upload thread; nothing is sent before an account id exists.
            new Thread(new SdkStatTask(this, activity, extendData)).start();
        }
    }

    @Override
    public void setFlowView(Activity activity, boolean visible) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    /** The SDK's quit dialog answers through QuitResponseListener. */
    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        QmzsSDK.quit(activity, new QuitResponseListener(this));
        // This returns true at once, before the quit dialog has been answered.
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
