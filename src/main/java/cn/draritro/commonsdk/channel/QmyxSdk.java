/*
 * Bridges the Haobang QMYX SDK to the common ChannelSdk calls. login opens the SDK's screen with
 * QmyxLoginListener, and login12 turns the signed-in user into a session in CommonBackLoginInfo.
 * That object's userId then gates createOrder and submitExtendData. switchAccount logs out and
 * leaves the relogin to ReloginListener. pay, unlike the other calls, reads its result straight
 * from an inline listener.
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

import com.haobangnet.gamesdk.QMYXCallbackListener;
import com.haobangnet.gamesdk.QMYXSdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the Haobang (Qmyx) SDK. Its login screen answers QmyxLoginListener; on a login the
 * signed-in user goes to the platform server (login12).
 */
public class QmyxSdk implements ChannelSdk {
    private final String channelName = "qmyx";
    /**
     * Set in login12, once the SDK has signed the user in, not when login opens the screen.
     */
    static long loginTime;
    /**
     * Updated by init, login, login12, switchAccount, pay, submitExtendData and exit.
     */
    Activity activity;
    CommonSdkCallBack callBack;

    /** The SDK signed a user in: its session goes to the platform server. */
    void login12(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        // The uid and token are read from the SDK's singleton at this moment, not from the
        // listener's arguments.
        String uid = QMYXSdk.getInstance().getUid();
        JSONObject session = new JSONObject();
        try {
            session.put("uid", uid);
            session.put("token", QMYXSdk.getInstance().getToken());
            session.put("channel", channelName);
            session.put("game_id", PhoneInfoUtil.getGameId(activity));
            CommonBackLoginInfo.getInstance().setSessionData(session);
            CommonBackLoginInfo.getInstance().hasCheck = true;
        } catch (JSONException e) {
            // A failed put is only logged; loginSuccess below still runs.
            e.printStackTrace();
        }
        // The uid is reported as both the user id and the name, under channel "qmyx".
        CallbackUtil.loginSuccess(activity, uid, uid, channelName, callBack);
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // The app id and key come from PhoneInfoUtil, and success is reported without waiting for
        // the SDK.
        QMYXSdk.getInstance().init(activity, PhoneInfoUtil.getAppIdSting(activity), PhoneInfoUtil.getAppkey(activity));
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // The listener keeps this adapter, the activity and loginInfo so it can carry them on to
        // login12.
        QMYXSdk.getInstance().login(activity, new QmyxLoginListener(this, activity, loginInfo));
    }

    /** Logs out; ReloginListener sends the game back to its login. */
    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // No new login screen opens here; the game is sent back to its own login by the listener.
        QMYXSdk.getInstance().logout(activity, new ReloginListener(this));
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
        // The order id comes from createOrder, and the amount is passed unchanged.
        QMYXSdk.getInstance().pay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount(), chargeInfo.getProductName(),
                new QMYXCallbackListener() {
                    @Override
                    public void callback(int code, Object msg) {
                        // Here code 1 means paid: 1 becomes 0, and any other code, 0 included,
                        // becomes -2.
                        CallbackUtil.payResult(callBack, code == 1 ? 0 : -2);
                    }
                });
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        this.activity = activity;
        // The report thread starts only once CommonBackLoginInfo holds a userId.
        if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
            new Thread(new ExtendDataRunnable(this, activity, extendData)).start();
        }
    }

    @Override
    public void setFlowView(Activity activity, boolean visible) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    /** The Haobang exit dialog answers through QmyxExitListener. */
    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        QMYXSdk.getInstance().exit(activity, new QmyxExitListener(this));
        // True tells the caller the exit is handled by the Haobang dialog.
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
