/*
 * Adapts the common channel interface to the BNSDK singleton. init sets the screen orientation and
 * reports back through the caller's callback. login and pay hand one shared BnSdkListener to the
 * SDK, and that listener writes userId and sends results back through callBack. Most entry points
 * overwrite activity, and the listener reads activity and callBack later, so init must run before
 * any SDK callback arrives. createOrder asks the server for an order only after a login has set
 * userId.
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
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.baina.sdk.BNSDK;
import com.baina.sdk.OnBNSDKListener;

import org.json.JSONException;
import org.json.JSONObject;

public class BnChannel implements ChannelSdk{

    /**
     * Static so BnExtendDataTask can read it by class name; every login resets it, and the task
     * subtracts it from the current time to get the session length.
     */
    static long loginTime = 0;
    /**
     * Written by BnSdkListener.OnLoginFinish; while it is null or empty, createOrder skips the
     * server and returns the string "null".
     */
    String userId = null;

    CommonSdkCallBack callBack;
    Activity activity;
    /**
     * One listener instance serves both login and order calls, so every SDK result is routed to
     * this channel's current callBack and activity.
     */
    private OnBNSDKListener listener = new BnSdkListener(this);

    @Override
    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;

        // callBack is stored before this check, so a null info still reports -1 through it.
        if (info == null) {
            callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
            return;
        }

        BNSDK bnsdk = BNSDK.getInstance();
        bnsdk.init(activity);

        // The SDK receives 1 when info asks for landscape and 0 otherwise.
        if (info.isLandScape()) {
            bnsdk.setOrientation(1);
        } else {
            bnsdk.setOrientation(0);
        }
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void setDebugMode(boolean open) {
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;

        // Switching account only starts a fresh login, and its result comes back through the same
        // listener and callbacks.
        login(activity, info);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;

        // Each login sets the shared isFirst flag and restarts the session clock that
        // BnExtendDataTask reads.
        PhoneInfoUtil.isFirst = true;
        loginTime = System.currentTimeMillis();
        BNSDK.getInstance().login(activity, listener);
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info) {
        this.activity = activity;

        // Integer division runs before the rate is applied, so an amount of 1999 becomes 19 and
        // any remainder below 100 is dropped.
        String price = (info.getAmount() / 100) * info.getRate() + "";
        int oldPrice = info.getAmount() / 100;
        // The price string is placed in front of the product name to form the order title, and
        // oldPrice is the whole-unit amount; the outcome arrives through listener, and the
        // returned status is only logged.
        int status = BNSDK.getInstance().order(activity, info.getOrderId(), price + "" + info.getProductName(),
                oldPrice, info.getCallBackInfo(), "http://notify.example/platform_api/?channel=bn&ac=notify", listener);
        LogUtil.log("支付返回码=" + status);
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        // Each call starts its own thread, so the ApiClient report does not run on the caller's
        // thread.
        Thread task = new Thread(new BnExtendDataTask(this, data, activity));
        task.start();
    }

    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity activity) {
        String channelOrderId = null;
        // With no logged-in user, no server order is requested and the literal string "null" is
        // returned rather than a null reference.
        if (!TextUtils.isEmpty(userId)) {
            info.setUid(userId);
            String json = ApiClient.getInstance(activity).createOrder(info, "bn");
            try {
                // An empty response, a missing order_id or malformed JSON leaves channelOrderId
                // null; parse errors are only printed.
                if (!TextUtils.isEmpty(json)) {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("order_id")) {
                        channelOrderId = jsonObject.getString("order_id");
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            channelOrderId = "null";
        }
        return channelOrderId;
    }

    /**
     * BnSdkListener calls this on login cancel; state is passed to CallbackUtil.loginFailed
     * unchanged.
     */
    void notifyLoginResult(int state) {
        CallbackUtil.loginFailed(activity, callBack, state);
    }

    @Override
    public void setFlowView(Activity activity, boolean statrt) {
        this.activity = activity;
    }
}
