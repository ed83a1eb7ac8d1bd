/*
 * Adapts the channel SDK, driven through Operate, to the ChannelSdk interface. init must run
 * first: it stores the game's callback and builds the four listener objects, each holding a
 * reference back to this adapter. LediLoginCallback fills in uid and sessionId after login, and
 * only a set uid lets createOrder, pay and submitExtendData go ahead. Each interface method except
 * setDebugMode replaces activity with the one passed in, so the listeners show toasts and windows
 * on the most recent activity.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.ledi.floatwindow.util.FloatView;
import com.ledi.util.CallbackListener;
import com.ledi.util.Conet;
import com.ledi.util.LoadPayCallBackLinstener;
import com.ledi.util.Operate;
import com.ledi.util.PayCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class LediSdkAdapter implements ChannelSdk {

    /**
     * Sent with every order request; LediLoginCallback and LediExtendDataTask use the same
     * literal.
     */
    private final String channelId = "44755";
    Activity activity;
    CommonSdkCallBack callBack;
    private CallbackListener loginCallback;
    private LoadPayCallBackLinstener loadCallback;
    private PayCallBack payCallback;
    public String sessionId;
    public String uid;
    /**
     * Starts true and is overwritten by LediLoginCallback.init; while it is false, login does
     * nothing.
     */
    public boolean isLoaded = true;
    FloatView.KeyBackListener keyBackListener;

    /** Set when login starts; LediExtendDataTask counts the seconds online from it. */
    static long startTime = 0;

    /**
     * Reads the package name back through PackageManager. If the lookup fails it returns an empty
     * string, and that empty string is what Operate.init receives.
     */
    private String getPackageName(Activity activity) {
        String packageName = "";
        try {
            PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            packageName = pi.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageName;
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        String orderId = null;
        this.activity = activity;
        LogUtil.log(uid);
        // With no logged-in uid this returns the text "null", not a null reference. A real null
        // comes back when the server reply is empty, cannot be parsed, or has no order_id, so
        // callers must tell the two apart.
        if (TextUtils.isEmpty(uid)) {
            orderId = "null";
        } else {
            // The uid is written into chargeInfo before the request, so the order carries the
            // logged-in user.
            chargeInfo.setUid(uid);
            String  orderJsonStr = ApiClient.getInstance(activity).createOrder(chargeInfo,channelId);
            try {
                if (!TextUtils.isEmpty(orderJsonStr)) {
                    JSONObject jsonObject = new JSONObject(orderJsonStr);
                    if (jsonObject.has("order_id")) {
                        orderId = jsonObject.getString("order_id");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orderId;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        if (uid == null || uid.equals("")) {
            Toast.makeText(this.activity, "请先登录，再尝试支付", Toast.LENGTH_SHORT).show();
        } else {
            // The amount is divided by 100 before it reaches Operate.payMoney, so an amount of 600
            // is sent as 6. The outcome comes back through payCallback.
            Operate.payMoney(this.activity, Conet.sid, chargeInfo.getAmount() / 100, chargeInfo.getCallBackInfo(), payCallback);
        }
    }

    @Override
    public void submitExtendData(final Activity activity, final CommonSdkExtendData extendData) {
        this.activity = activity;
        if (!TextUtils.isEmpty(uid)) {
            // The report runs on a new thread so this call returns at once. It is skipped until
            // login has set uid.
            new Thread(new LediExtendDataTask(this, extendData)).start();
        }
    }

    @Override
    public void init(final Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // These listeners must exist before Operate.init below, which takes loginCallback and
        // loadCallback. They must also exist before login succeeds, because LediLoginCallback
        // reads keyBackListener and pay passes payCallback.
        loadCallback = new LediLoadPayCallback(this);
        payCallback = new LediPayCallback(this);
        keyBackListener = new LediKeyBackListener(this);
        loginCallback = new LediLoginCallback(this);

        // The app id is turned into a string by concatenation.
        String gameId = PhoneInfoUtil.getAppId(activity) + "";
        LogUtil.log("gameId = " + gameId);
        String launchActivity = PhoneInfoUtil.getRealLauChAcivity(activity);
        Operate.init(activity, gameId, getPackageName(activity), launchActivity, loginCallback, loadCallback);
    }

    @Override
    public void login(final Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        if (isLoaded) {
            // Reset on every login start, including the one that switchAccount triggers.
            startTime = System.currentTimeMillis();
            Operate.startMain(activity);
        }
    }

    @Override
    public void setFlowView(final Activity activity, boolean focus) {
        this.activity = activity;
    }

    @Override
    public void setDebugMode(boolean focus) {
    }

    @Override
    public boolean exit(final Activity activity) {
        this.activity = activity;
        return true;
    }

    @Override
    public void switchAccount(final Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Starts a new login without logging out first, so uid keeps its old value until
        // LediLoginCallback overwrites it.
        login(activity, loginInfo);
    }

    @Override
    public boolean isAccountCenterSupported(final Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean isRealNameSupported(final Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        // Removes the floating window that LediLoginCallback shows after login.
        Operate.destoryFloatView(this.activity);
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        // Returns false without calling the SDK, and uid and sessionId keep their values.
        return false;
    }
}
