/*
 * Connects the Anqu SDK to the common channel calls. init starts the SDK and reports success as
 * soon as the SDK's init call returns. login parses the SDK's user JSON, stores the session for
 * the platform, and reports the login to the game. createOrder and the role-data upload both wait
 * for the static uid that a login sets. pay hands the platform order to the SDK and maps its two
 * outcomes to charge codes 0 and -2.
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

import com.diannaoban.sdk.AnquGameSDK;
import com.diannaoban.sdk.AnquListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the Anqu SDK. The uid and the login time are static; AnquExtendDataTask reads them.
 */
public class AnquSdk implements ChannelSdk {
    private final String channelName = "anqu";
    static String uid;
    static long loginTime;
    Activity activity;
    CommonSdkCallBack callBack;

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        AnquGameSDK.defaultSDK().init(activity, PhoneInfoUtil.getAppIdSting(activity), PhoneInfoUtil.getAppkey(activity));
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Stamped before the SDK's login view opens, on each login and each switch of account.
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        AnquGameSDK.defaultSDK().login(activity, new AnquListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject user = new JSONObject(data);
                    // getString throws when the SDK's JSON has no uid. The login then fails with
                    // -1 through the catch below, and nothing is stored.
                    uid = user.getString("uid");
                    JSONObject session = new JSONObject();
                    session.put("uid", uid);
                    // The token and userName fields are read with optString, so either one being
                    // absent gives an empty string rather than a failure.
                    session.put("token", user.optString("token"));
                    session.put("channel", channelName);
                    session.put("game_id", PhoneInfoUtil.getGameId(AnquSdk.this.activity));
                    // The session carries uid, token, the channel name and the game id, and
                    // hasCheck is set before the game hears of the login.
                    CommonBackLoginInfo.getInstance().setSessionData(session);
                    CommonBackLoginInfo.getInstance().hasCheck = true;
                    CallbackUtil.loginSuccess(AnquSdk.this.activity, uid, user.optString("userName"), channelName,
                            callBack);
                } catch (JSONException e) {
                    CallbackUtil.loginFailed(AnquSdk.this.activity, callBack, -1);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The SDK's failure code and message are not passed on; every failure reaches the
                // game as -1.
                CallbackUtil.loginFailed(AnquSdk.this.activity, callBack, -1);
            }
        });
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
        chargeInfo.setUid(uid);
        return ApiClient.getInstance(activity).createOrderId(chargeInfo, channelName);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // The amount goes to the SDK exactly as the charge info holds it, with no division.
        AnquGameSDK.defaultSDK().pay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount(),
                chargeInfo.getProductName(), new AnquListener() {
                    @Override
                    public void onSuccess(String data) {
                        CallbackUtil.payResult(callBack, 0);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Any SDK failure, cancel included, reports -2, a charge that did not
                        // complete.
                        CallbackUtil.payResult(callBack, -2);
                    }
                });
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        this.activity = activity;
        if (!TextUtils.isEmpty(uid)) {
            new Thread(new AnquExtendDataTask(this, activity, extendData)).start();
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
        // Returning false means the SDK shows no exit dialog of its own and will not answer
        // exitViewOnFinish.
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
