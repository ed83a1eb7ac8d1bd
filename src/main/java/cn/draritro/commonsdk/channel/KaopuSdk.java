/*
 * Adapts the common channel interface to KPSuperSDK under the channel name "kaopu". init calls the
 * SDK's onCreate and then auth, and login stamps loginTime and hands off to KaopuLoginCallback.
 * createOrder and submitExtendData proceed only once the static uid is set, while pay checks the
 * SDK's own login state instead. The static methods forward Android lifecycle, intent and
 * activity-result events straight to the SDK. Instance methods store their Activity in the static
 * currentActivity, which notifyFailure reuses with the callBack saved by init.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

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

import com.kaopu.supersdk.api.KPSuperSDK;
import com.kaopu.supersdk.model.params.PayParams;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class KaopuSdk implements ChannelSdk {
    private final String channelName = "kaopu";
    static Activity currentActivity;

    public KaopuSdk() {
    }


    static String uid;
    String sessionToken;
    static long loginTime = 0;

    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        KPSuperSDK.onActivityResult(requestCode, resultCode, data);
    }

    public static void attachBaseContext(Context baseContext) {
        KPSuperSDK.onProxyAttachBaseContext(baseContext);
    }

    public static void handleNewIntent(Intent intent) {
        KPSuperSDK.onNewIntent(intent);
    }

    public static void createProxy() {
        KPSuperSDK.onProxyCreate();
    }

    public static void stopSdk(Activity activity) {
        KPSuperSDK.onStop(activity);
    }

    public static void resumeSdk(Activity activity) {
        KPSuperSDK.onResume(activity);
    }

    public static void pauseSdk(Activity activity) {
        KPSuperSDK.onPause(activity);
    }

    public static void restartSdk(Activity activity) {
        KPSuperSDK.onRestart(activity);
    }

    public static void startSdk(Activity activity) {
        KPSuperSDK.onStart(activity);
    }

    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity activity) {
        // Works like JrttSdk.createOrder. It returns the text "null" when no uid is set. Otherwise
        // it returns the order_id from the server's JSON reply, or null when the reply is empty,
        // lacks that key or fails to parse.
        String orderId = null;
        LogUtil.log(uid);
        if (TextUtils.isEmpty(uid)) {
            return "null";
        } else {
            info.setUid(uid);
        }
        String orderStr = ApiClient.getInstance(activity).createOrder(info, channelName);
        try {
            if (!TextUtils.isEmpty(orderStr)) {
                JSONObject jsonObject = new JSONObject(orderStr);
                if (jsonObject.has("order_id")) {
                    orderId = jsonObject.getString("order_id");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return orderId;
    }

    /**
     * callBack is stored by init and used by notifyFailure; pendingRelogin is read and cleared by
     * switchAccount.
     */
    CommonSdkCallBack callBack;
    boolean pendingRelogin = false;

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info) {
        currentActivity = activity;
        boolean login = KPSuperSDK.isLogin();
        // Payment starts only while the SDK reports a logged-in user; otherwise a toast asks the
        // player to log in and no pay result is sent.
        if (!login) {
            Toast.makeText(activity, "请先登录", Toast.LENGTH_LONG).show();
        } else {
            PayParams payParams = new PayParams();

            // The amount is passed divided by 100; for example, 600 becomes 6.
            payParams.setAmount(info.getAmount() / 100);//支付金额
            payParams.setGamename(KPSuperSDK.getGameName());//游戏名称
            payParams.setGameserver(info.getServerId());//游戏服务器
            payParams.setRolename(info.getRoleId());//游戏角色
            //游戏内部订单号
            payParams.setOrderid(info.getOrderId());
            // Custom pricing is turned on, matching the amount and custom text set here.
            payParams.setCustomPrice(true);//是否使用自定义金额

            // The description, when not empty, replaces the product name as the custom text.
            String productName = info.getProductName();
            if (!TextUtils.isEmpty(info.getDes())) {
                productName = info.getDes();
            }
            payParams.setCustomText(productName);//自定义商品信息

            KPSuperSDK.pay(activity, payParams, "", new KaopuPayCallback(this));

        }
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // The report runs on a new thread and only once a uid is set.
        if (!TextUtils.isEmpty(uid)) {
            Thread task = new Thread(new KaopuStatTask(this, activity, extendData));
            task.start();
        }
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
        currentActivity = activity;
        this.callBack = callBack;
        HashMap<String, String> params = new HashMap<>();
        params.put("gameName", PhoneInfoUtil.getGameName(activity));
        // 横版游戏该值为1 ，竖版游戏为2
        params.put("screenType", info.isLandScape() ? "1" : "2");
        params.put("fullScreen", "true");
        params.put("param", "");


        // onCreate is called before auth, and the auth result goes to KaopuAuthCallback with this
        // adapter.
        KPSuperSDK.onCreate(activity);
        KPSuperSDK.auth(currentActivity, params, new KaopuAuthCallback(this));

        Log.e("123", "KPSuperSDK.auth");
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        currentActivity = activity;
        // loginTime is stamped and PhoneInfoUtil.isFirst is reset before the SDK login starts.
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        LogUtil.log("登陆开始--");
        KPSuperSDK.login(activity, new KaopuLoginCallback(this), "");
    }

    @Override
    public void setFlowView(Activity activity, boolean isLandscape) {
        currentActivity = activity;
    }

    @Override
    public void setDebugMode(boolean isDebug) {

    }

    @Override
    public boolean exit(Activity activity) {
        currentActivity = activity;
        return false;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        currentActivity = activity;
        // A pending flag is only cleared, with no login; without it, switchAccount starts a fresh
        // login.
        if (pendingRelogin) {
            pendingRelogin = false;
        } else {
            login(activity, loginInfo);
        }
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        currentActivity = activity;
        return false;
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        currentActivity = activity;
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        currentActivity = activity;
        // The SDK's onDestroy runs before release.
        KPSuperSDK.onDestroy(currentActivity);
        KPSuperSDK.release();
    }

    @Override
    public boolean logout(Activity activity) {
        currentActivity = activity;
        KPSuperSDK.logoutAccount();
        return false;
    }

    /**
     * Reports a failed login with code -1 through the stored callBack and currentActivity, so init
     * must have run first.
     */
    void notifyFailure() {
        CallbackUtil.loginFailed(currentActivity, callBack, -1);
    }
}
