/*
 * Connects the common channel interface to the iapppay SDKs for the diyiqu channel. init must run
 * first: it copies the app id, key, wares id and public key from PhoneInfoUtil into static fields
 * and starts IAppPay. login, startPay, DiyiquLoginCallback and DiyiquPayCallback then read these
 * statics. login records the start time and opens the openid login, whose callback sets the static
 * userId that createOrder, pay and submitExtendData rely on. Most of the remaining methods only
 * store the latest activity.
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
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.openid.channel.IpayOpenidApi;
import com.iapppay.sdk.main.IAppPay;
import com.iapppay.sdk.main.IAppPayOrderUtils;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 第一趣
 */
public class DiyiquSdkImpl implements ChannelSdk {

    private final String channelCode = "diyiqu";
    Activity activity;
    CommonSdkCallBack callback;

    String loginName;
    IPayResultCallback payCallback;

    /**
     * Read by DiyiquPayCallback to check the sign of each pay result; it is null until init runs.
     */
    static String gamePublicKey;

    public static String appId = "";
    public static String appKey = "";
    /**
     * Every purchase uses this single wares id, and init replaces the default with the configured
     * one.
     */
    public static int waresId = 1;

    /**
     * Static, so every instance and StatTask share it; only a successful login sets it, and
     * nothing here clears it.
     */
    static String userId;

    /** When login() last started; StatTask reports the seconds since. */
    static long startTime = 0;


    public DiyiquSdkImpl() {
        payCallback = new DiyiquPayCallback(this);
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {

        this.activity = activity;
        LogUtil.log(userId);
        // Without a logged-in user no order is requested, and the caller gets the four-letter
        // string "null" rather than a null reference.
        if (TextUtils.isEmpty(userId)) {
            return "null";
        }
        chargeInfo.setUid(userId);
        ApiClient apiClient = ApiClient.getInstance(activity);

        String res = apiClient.createOrder(chargeInfo, channelCode);
        String orderId = null;
        // orderId stays null when the reply is empty, is not JSON or has no order_id.
        try {
            if (!TextUtils.isEmpty(res)) {
                JSONObject jsonObject = new JSONObject(res);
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
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // The product in chargeInfo does not choose the wares id; its name only becomes the wares
        // name in startPay.
        startPay(waresId, chargeInfo);
    }

    @Override
    public void submitExtendData(Activity activity,
                                 CommonSdkExtendData extendData) {
        this.activity = activity;
        // The report is skipped before the first login, and it runs on a new thread so the caller
        // does not wait for ApiClient.
        if (!TextUtils.isEmpty(userId)) {
            Thread t = new Thread(new StatTask(this, activity, extendData));
            t.start();
        }
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo sfInitInfo,
                     CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;

        // Appending "" turns a null from getAppIdSting into the text "null" instead of a null
        // reference.
        appId = PhoneInfoUtil.getAppIdSting(this.activity) + "";
        appKey = PhoneInfoUtil.getAppkey(this.activity);
        waresId = PhoneInfoUtil.getWares_ID(this.activity);
        gamePublicKey = PhoneInfoUtil.getGamePublicKey(this.activity);

        //第一步，首先需要在init（）方法里调用IAppPay.init()方法。启用屏幕方向
        boolean screenOrientation = sfInitInfo.isLandScape();
        LogUtil.log("APP_ID = " + appId);
        LogUtil.log("WARES_ID_1 = " + waresId);
        // 横屏传 0，竖屏传 1
        IAppPay.init(activity,
                screenOrientation ? 0 : 1, appId);

        // Success is reported as soon as IAppPay.init returns, without waiting for any result from
        // it.
        this.callback.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // The time is set before the login UI opens, so the duration StatTask reports counts from
        // the most recent login or switchAccount.
        startTime = System.currentTimeMillis();
        IpayOpenidApi.getInstance().loginOpenId(this.activity,
                appId, true,
                new DiyiquLoginCallback(this));
    }

    @Override
    public void setDebugMode(boolean isDebug) {

    }

    @Override
    public void setFlowView(Activity activity, boolean hasFocus) {
        this.activity = activity;
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void switchAccount(Activity activity,
                              final CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Switching account simply runs login again, which restarts the timer and replaces userId
        // when the new login succeeds.
        login(activity, loginInfo);
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return false;
    }


    /**
     * 开始支付
     */
    private void startPay(int code, CommonSdkChargeInfo chargeInfo) {
        //第二步，组建订单信息。

        IAppPayOrderUtils payOrderUtils = new IAppPayOrderUtils();
        payOrderUtils.setAppid(appId);                  //应用ID
        payOrderUtils.setWaresid(code);                //商品ID
        payOrderUtils.setCporderid(chargeInfo.getOrderId());  //开发者订单ID
        payOrderUtils.setAppuserid(userId);           //用户ID
        // The price is amount / 100f, so an amount of 600 is sent as 6.0.
        payOrderUtils.setPrice(chargeInfo.getAmount() / 100f);  //总价格
        payOrderUtils.setWaresname(chargeInfo.getProductName());  //商品名称
        payOrderUtils.setCpprivateinfo(chargeInfo.getCallBackInfo());    //开发者自定义信息

        String _notifyurl = "http://netgame.platform.example/platform_api/diyiqu_notify.php";
        payOrderUtils.setNotifyurl(_notifyurl);
        // transdata packs the fields set above and is built with appKey from init; startPay then
        // reports through the one payCallback created in the constructor.
        String transdata = payOrderUtils.getTransdata(appKey);

        //第三步：调用IAppPay.startPay()方法调用支付框架 。
        IAppPay.startPay(activity, transdata, payCallback);


    }


}
