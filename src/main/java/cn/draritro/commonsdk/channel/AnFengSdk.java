/*
 * Connects the AnFeng pay SDK to the common channel calls. init starts the SDK and reports success
 * as soon as the SDK's init call returns. login stamps the start time and hands the result to
 * AnFengLoginCallback. createOrder asks the platform server for an order only once the static uid
 * is set. pay passes that order to the SDK, and AnFengPayCallback hears the outcome. Role data
 * goes up on a new thread through AnFengRoleDataTask, and the game's exit runs through the SDK's
 * logout.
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

import com.anfeng.pay.AnFengPaySDK;

/**
 * Adapter for the AnFeng pay SDK. The uid and the login time are static; the login callback and
 * AnFengRoleDataTask read and write them.
 */
public class AnFengSdk implements ChannelSdk {
    private final String channelName = "anfan";
    static String uid;
    static long loginTime;
    Activity activity;
    CommonSdkCallBack callback;
    AnFengPaySDK paySdk = AnFengPaySDK.getInstance();

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        // The activity and the game's callback are kept so that the callbacks built later can
        // reach them; login, pay, submitExtendData and exit each replace the activity with the one
        // they are given.
        this.activity = activity;
        this.callback = callBack;
        paySdk.init(activity, PhoneInfoUtil.getRealAppid(activity), PhoneInfoUtil.getAppkey(activity));
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Stamped on every login, including a switch of account, since switchAccount only calls
        // login again.
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        paySdk.login(activity, new AnFengLoginCallback(this));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        login(activity, loginInfo);
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Without a login, the text "null"; null when the server gives no order_id.
        if (TextUtils.isEmpty(uid)) {
            return "null";
        }
        // The order request carries the logged-in user, written onto the caller's charge info
        // before the server call.
        chargeInfo.setUid(uid);
        return ApiClient.getInstance(activity).createOrderId(chargeInfo, channelName);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // The amount is divided by 100 as a float, so 600 becomes 6.0 and 650 becomes 6.5.
        paySdk.pay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount() / 100f, chargeInfo.getProductName(),
                new AnFengPayCallback(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        this.activity = activity;
        // Role data is sent only after a login has set uid; before that the call does nothing.
        // Each call starts its own thread.
        if (!TextUtils.isEmpty(uid)) {
            new Thread(new AnFengRoleDataTask(this, activity, extendData)).start();
        }
    }

    @Override
    public void setFlowView(Activity activity, boolean visible) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    /** The SDK's logout ends the game: AnFengLogoutCallback answers the exit. */
    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        paySdk.logout(activity, new AnFengLogoutCallback(this));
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
