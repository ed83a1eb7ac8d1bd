/*
 * Bridges the LL game SDK to the common ChannelSdk calls. init passes the app id and key and
 * reports the SDK's own answer. login turns the SDK's JSON answer into a session stored in
 * CommonBackLoginInfo, and that object's userId then gates createOrder and submitExtendData.
 * Payment results come back through the SDK's listener and are mapped to 0 or -2. Role data is
 * reported from a worker thread, while the static submitExtendData hands the same role to the SDK
 * itself.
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

import com.cd.ll.game.sdk.LLGameSDK;
import com.cd.ll.game.sdk.SDKCallBackListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the LL game SDK (channel "ll"). The login time is static; FirstRunTask reads it and
 * hands the role data to the SDK through submitExtendData(manager, ...).
 */
public class LlSdkAdapter implements ChannelSdk {
    /**
     * Sent as the channel in the login session, in loginSuccess and in createOrderId.
     */
    private final String channelName = "ll";
    /**
     * Static, so it is read without this instance; switchAccount resets it too, since it calls
     * login.
     */
    static long loginTime;
    Activity activity;
    CommonSdkCallBack callBack;

    /** The role data for the LL SDK itself; its answer is not needed. */
    static void submitExtendData(LlSdkAdapter manager, Activity activity, CommonSdkExtendData data) {
        // If a put throws, the trace is printed and the role object is still submitted with the
        // fields put before it.
        JSONObject role = new JSONObject();
        try {
            role.put("roleId", data.getRoleId());
            role.put("roleName", data.getRoleName());
            role.put("roleLevel", data.getRoleLevel());
            role.put("serverId", data.getServceId());
            role.put("serverName", data.getServceName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The activity given as an argument is the one handed to the SDK, not the stored field.
        LLGameSDK.getInstance().submitRoleData(activity, role, new EmptyCallBackListener(manager));
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, final CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        LLGameSDK.getInstance().init(activity, PhoneInfoUtil.getAppIdSting(activity), PhoneInfoUtil.getAppkey(activity),
                new SDKCallBackListener() {
                    @Override
                    public void callBack(int code, String msg) {
                        // Code 0 maps to the success text and 0; any other code maps to the
                        // failure text and -1.
                        callBack.initOnFinish(code == 0 ? "初始化成功" : "初始化失败", code == 0 ? 0 : -1);
                    }
                });
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        LLGameSDK.getInstance().login(activity, new SDKCallBackListener() {
            @Override
            public void callBack(int code, String data) {
                // The activity is read when the answer arrives, so a later call that replaced the
                // field wins over the one login was given.
                Activity act = LlSdkAdapter.this.activity;
                // A non-zero code fails the login with -1, and no session is stored.
                if (code != 0) {
                    CallbackUtil.loginFailed(act, callBack, -1);
                    return;
                }
                try {
                    // The uid is required: getString throws when it is missing and the catch fails
                    // the login. The token and userName use optString, which falls back to "".
                    JSONObject user = new JSONObject(data);
                    JSONObject session = new JSONObject();
                    session.put("uid", user.getString("uid"));
                    session.put("token", user.optString("token"));
                    session.put("channel", channelName);
                    session.put("game_id", PhoneInfoUtil.getGameId(act));
                    // The session is stored and hasCheck set before loginSuccess, so both are in
                    // place when the game hears of the login.
                    CommonBackLoginInfo.getInstance().setSessionData(session);
                    CommonBackLoginInfo.getInstance().hasCheck = true;
                    // For data {"uid":"42","userName":"a"}, the session holds uid 42, token "" and
                    // channel ll, and loginSuccess gets "42", "a" and "ll".
                    CallbackUtil.loginSuccess(act, user.getString("uid"), user.optString("userName"), channelName, callBack);
                } catch (JSONException e) {
                    CallbackUtil.loginFailed(act, callBack, -1);
                }
            }
        });
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        // Switching is a fresh login: the time and isFirst are reset and the SDK's login screen
        // opens again.
        login(activity, loginInfo);
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Without a login, the text "null"; null when the server gives no order_id.
        String uid = CommonBackLoginInfo.getInstance().userId;
        if (TextUtils.isEmpty(uid)) {
            return "null";
        }
        chargeInfo.setUid(uid);
        return ApiClient.getInstance(activity).createOrderId(chargeInfo, channelName);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // The amount goes to the SDK unchanged; in the listener, code 0 is paid (0) and any other
        // code is -2.
        LLGameSDK.getInstance().pay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount(),
                chargeInfo.getProductName(), new SDKCallBackListener() {
                    @Override
                    public void callBack(int code, String msg) {
                        CallbackUtil.payResult(callBack, code == 0 ? 0 : -2);
                    }
                });
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        this.activity = activity;
        // Role data goes out only once CommonBackLoginInfo holds a non-empty userId.
        if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
            new Thread(new FirstRunTask(this, activity, extendData)).start();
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
