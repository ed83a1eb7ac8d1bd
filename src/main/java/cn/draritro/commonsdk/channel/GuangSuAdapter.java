/*
 * Bridges the common channel interface to the GuangSu platform. init registers the app id read
 * from the device info helper and stores the callback that every listener later reports through,
 * so it must run first. login and switchAccount hand control to platform listeners, and the login
 * listener writes the signed-in user back into userInfo, which createOrder and the extend-data
 * task read for the uid. Payment takes two steps: createOrder asks the backend for an order id,
 * then pay sends that id with the amount to the platform, and the result arrives in
 * GuangSuOrderListener.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.guangsu.platform.GSPlatform;
import com.guangsu.platform.model.GSAppInfo;
import com.guangsu.platform.model.GSOrderInfo;
import com.guangsu.platform.model.GSUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GuangSuAdapter implements ChannelSdk{


    /**
     * Last activity handed in; the listeners and reportFailure use it, so many entry points
     * refresh it before calling the platform.
     */
    Activity activity;
    CommonSdkCallBack callBack;
    /**
     * Set by the login listener on code 1 and cleared to null by both logout listeners; while it
     * is null or has an empty uid, createOrder skips the backend and the extend-data task sends
     * nothing.
     */
    GSUserInfo userInfo = null;
    /**
     * Static time in ms of the last login call, 0 until login runs; the extend-data task subtracts
     * it from the current time to get the seconds played.
     */
    static long loginTime = 0;


    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        String appid = PhoneInfoUtil.getAppIdSting(activity);
        // Without an app id the platform is never initialised and the callback gets -1.
        if(TextUtils.isEmpty(appid)){
            callBack.initOnFinish("缺少参数，初始化失败",-1);
            return;
        }
        GSAppInfo gsAppInfo = new GSAppInfo();
        gsAppInfo.setAppId(appid);
        GSPlatform.init(activity, gsAppInfo);
        callBack.initOnFinish("初始化成功",0);
    }

    @Override
    public void setDebugMode(boolean isDebug) {

    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Resets the shared first-run flag and starts the play-time clock before the platform
        // login, whose result arrives later in GuangSuLoginListener.
        PhoneInfoUtil.isFirst = true;
        loginTime = System.currentTimeMillis();
        GSPlatform.getInstance().login(activity, new GuangSuLoginListener(this));
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // With no logged-in uid the method returns the four-letter string "null", which differs
        // from the null reference returned when the backend answer is empty, cannot be parsed or
        // has no order_id.
        if(userInfo != null && !TextUtils.isEmpty(userInfo.getUid())){
            chargeInfo.setUid(userInfo.getUid());
            String result = ApiClient.getInstance(activity).createOrder(chargeInfo, "gs");
            try {
                if(TextUtils.isEmpty(result)){
                    return null;
                }
                JSONObject jsonObject = new JSONObject(result);
                if(jsonObject.has("order_id")){
                    return jsonObject.getString("order_id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
        return "null";
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo ) {
        this.activity = activity;

        GSOrderInfo orderInfo = new GSOrderInfo();

        // Yuan with the fraction kept, so 650 fen gives "6.5", 99 fen "0.99" and 600 fen "6".
        String money = new java.math.BigDecimal(chargeInfo.getAmount()).movePointLeft(2)
                .stripTrailingZeros().toPlainString();
        orderInfo.setMoney(money);
        String orderNo = chargeInfo.getOrderId();
        orderInfo.setOrderNo(orderNo);
        // The caller's callback info travels in the first custom field; the other two carry fixed
        // placeholder text.
        String custom1 = chargeInfo.getCallBackInfo();
        orderInfo.setCustom1(custom1);
        String custom2 = "备用字段2";
        orderInfo.setCustom2(custom2);
        String custom3 = "备用字段3";
        orderInfo.setCustom3(custom3);

        // The pay result is not returned here; GuangSuOrderListener passes it to the common
        // callback.
        GSPlatform.getInstance().placeOrder(activity, orderInfo, new GuangSuOrderListener(this));
    }

    @Override
    public void setFlowView(Activity activity, boolean hasFocus) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void switchAccount(final Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Logs out first; LogoutThenLoginListener starts a fresh login only when the logout
        // succeeds and otherwise reports a login failure.
        GSPlatform.getInstance().logout(activity,new LogoutThenLoginListener(this, loginInfo));
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        // Logout reports true right away; the outcome of the logout arrives later through the logout
        // listener.
        GSPlatform.getInstance().logout(activity,new GuangSuLogoutListener(this));
        return true;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        // The report runs on a new thread, so this returns at once; the task checks the uid itself
        // and skips the backend call when no user is logged in.
        new Thread(new GuangSuExtendDataTask(this, data, activity)).start();
    }

    /**
     * Used by the login and switch-account listeners to report a login failure with the given code
     * through the stored activity and callback.
     */
    void reportFailure(int result) {
        CallbackUtil.loginFailed(this.activity, this.callBack, result);
    }
}
