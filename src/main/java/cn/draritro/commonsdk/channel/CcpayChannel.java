/*
 * Adapts the common channel interface to CCPaySdk. init registers the logout and password-change
 * listeners and reports success. login, switchAccount and pay each create a new listener that
 * reads back activity and callBack, so init must come first. userId is static and set by either
 * login listener; when it is empty, createOrder falls back to CommonBackLoginInfo's user id, and
 * CcpayExtendDataTask always uses that id. setFlowView forwards resume and pause to the SDK's
 * Stats.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.lion.ccpay.sdk.CCPaySdk;
import com.lion.ccpay.sdk.CCPaySdkApplicationUtils;
import com.lion.ccpay.sdk.Stats;

import org.json.JSONException;
import org.json.JSONObject;

public class CcpayChannel implements ChannelSdk {
    private final String channelName = "ccpay";

    /**
     * Static so both login listeners can set it by class name; it is shared across channel
     * instances.
     */
    static String userId = null;

    CommonSdkCallBack callBack;
    Activity activity;

    /**
     * Static so it can run with the Application before any Activity exists; it only obtains the
     * SDK's application utility instance.
     */
    public static void initApplication(Application app) {
        CCPaySdkApplicationUtils.getInstance(app);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info) {
        this.activity = activity;
        // Only the product id and order id reach the SDK, and the result arrives in
        // CcpayPayListener.
        CCPaySdk.getInstance().pay(info.getProductId(),info.getOrderId(),new CcpayPayListener(this));
    }

    @Override
    public void setDebugMode(boolean open) {
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        Thread thread = new Thread(new CcpayExtendDataTask(this, activity, data));
        thread.start();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack listener) {
        this.activity = activity;
        this.callBack = listener;
        CCPaySdk.getInstance().init(CcpayChannel.this.activity);
        // The listeners are registered once here and use callBack later, so it must be stored
        // first.
        CCPaySdk.getInstance().setOnLoginOutAction(new CcpayLoginOutListener(this));
        CCPaySdk.getInstance().setOnAccountPwdChangeListener(new CcpayAccountPwdListener(this));
        this.callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
        // Passes false to the SDK's login with a separate listener; activity and info are not
        // used, and this.activity is not updated.
        CCPaySdk.getInstance().login(false,new CcpayBackLoginListener(this));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        CCPaySdk.getInstance().login(new CcpayLoginListener(this));
    }

    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity activity) {
        String orderId = null;
        // An empty id from the SDK login falls back to the id held by CommonBackLoginInfo.
        if (!TextUtils.isEmpty(userId)) {
            info.setUid(userId);
        }else {
            info.setUid(CommonBackLoginInfo.getInstance().userId);
        }

        String json = ApiClient.getInstance(activity).createOrder(info, channelName);
        try {
            // An empty response, a missing order_id or malformed JSON returns null; parse errors
            // are only printed.
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("order_id")) {
                    orderId = jsonObject.getString("order_id");
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderId;
    }

    @Override
    public void onDestroy(Activity activity) {
        // Destroying the activity tells the SDK the app is logging out.
        CCPaySdk.getInstance().onLogOutApp();
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        return false;
    }

    @Override
    public boolean exit(Activity activity) {
        return false;
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void setFlowView(Activity activity, boolean start) {
        // true resumes the SDK's stats for the activity, and false pauses them.
        if(start){
            Stats.onResume(activity);
        }else {
            Stats.onPause(activity);
        }
    }
}
