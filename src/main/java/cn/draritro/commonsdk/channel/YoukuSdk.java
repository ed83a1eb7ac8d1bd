/*
 * Adapts the platform game SDK to the common ChannelSdk interface. init reads the channel data
 * array and starts the platform. login runs auto-login, whose result flows through LoginCallback
 * to LoginSuccessTask and then, by way of the shared handler, to FloatHandler. The callback
 * classes read this object's activity and callBack fields, so init must run before the other entry
 * points.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.act.YKCallBackWithContext;
import com.youku.gamesdk.act.YKInit;
import com.youku.gamesdk.act.YKPlatform;
import com.youku.gamesdk.data.YKPayBean;

import org.json.JSONException;
import org.json.JSONObject;

public class YoukuSdk implements ChannelSdk {
    /**
     * Most entry points overwrite this, so the callbacks use whichever activity called in last.
     * createOrder, submitExtendData and setDebugMode leave it unchanged.
     */
    Activity activity;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this
     * object, so that thread must have one.
     */
    Handler handler = new FloatHandler(this);
    /**
     * This is set only in init. Every result from the platform is reported through it.
     */
    CommonSdkCallBack callBack;
    /**
     * Index 0 goes into the pay extra field, and index 1 is the session's app key.
     */
    String[] youkuData;

    /**
     * Static, so YoukuExtendDataTask can read the moment login was last started and report how long the
     * session has lasted.
     */
    static long loginTime = 0;

    /**
     * One instance of each callback is built per SDK object and reused for every login, switch and
     * exit.
     */
    YKCallBack loginCallback = new LoginCallback(this);
    YKCallBackWithContext switchCallback = new SwitchAccountCallback(this);
    YKCallBack exitCallback = new ExitCallback(this);

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo,
                     CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // The channel data is read before initInfo is checked. Apart from that null check,
        // initInfo is not used.
        youkuData = PhoneInfoUtil.getYouKuData(this.activity);
        if (null == initInfo) {
            callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
            return;
        }

        // A null or empty array fails with -1, and the platform is never initialised.
        if (null == youkuData || youkuData.length == 0) {
            callBack.initOnFinish("初始化失败,参数为空", -1);
        } else {
            YKInit ykInit = new YKInit(activity);
            ykInit.init(new YoukuInitCallback(this, callBack));
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        PhoneInfoUtil.isFirst = true;
        // Each login, including the one inside switchAccount, restarts the session clock that
        // YoukuExtendDataTask measures from.
        loginTime = System.currentTimeMillis();
        YKPlatform.autoLogin(loginCallback, activity); // 检查是否有已经登录的用户
    }

    @Override
    public void setFlowView(Activity activity, boolean isHasFocus) {
        this.activity = activity;
    }

    @Override
    public void setDebugMode(boolean isHasFocus) {
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo,
                                 Activity activity) {
        // There are three outcomes. A logged-in user with an order_id in the response gets that
        // id. An empty response, a response without that key, or unparsable JSON gives a null
        // reference. No logged-in user gives the literal string "null".
        String orderId = null;

        CommonBackLoginInfo commonBackLoginInfo = CommonBackLoginInfo
                .getInstance();
        if (!TextUtils.isEmpty(commonBackLoginInfo.userId)) {
            CommonBackLoginInfo commonUser = CommonBackLoginInfo.getInstance();
            String uid = commonUser.userId;
            // The logged-in user id is written into chargeInfo before it is sent to the server.
            chargeInfo.setUid(uid);
            String str = ApiClient.getInstance(activity).createOrder(chargeInfo, "yk");
            try {
                if (!TextUtils.isEmpty(str)) {
                    JSONObject jsonobject = new JSONObject(str);
                    if (jsonobject.has("order_id")) {
                        orderId = jsonobject.getString("order_id");
                    }
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } else {
            orderId = "null";
        }
        return orderId;
    }


    /**
     * 充值接口 支付参数= 1.订单号 orderId 2.回调地址 uri 3.支付金额 amount 4.附加属性ext 5.商品ID
     * productId 6.商品名称 productName
     **/
    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // The channel data is read again here instead of using the youkuData field. Its first
        // element goes into both the log and the extra field.
        String info[] = PhoneInfoUtil.getYouKuData(this.activity); // 友酷sdk初始化用的信息
        LogUtil.log("pay params：" + "金额=" + chargeInfo.getAmount()
                + "orderid=" + chargeInfo.getOrderId() + "ext=" + info[0]
                + "||" + chargeInfo.getOrderId());

        YKPayBean youkuPayBean = new YKPayBean();
        // Joining with "" turns the values into strings. An object field that is null becomes the
        // text "null".
        youkuPayBean.setAmount(chargeInfo.getAmount() + ""); // 充值的金额
        youkuPayBean.setAppOrderId(chargeInfo.getOrderId()); // 设置订单号
        youkuPayBean
                .setNotifyUri("http://pay.example/platform_api/yk_notify.php"); // CP自己的服务器充值回调接口地址
        youkuPayBean.setProductId(chargeInfo.getProductId() + ""); // 商品ID
        youkuPayBean.setProductName(chargeInfo.getProductName() + ""); // 商品名字设置
        // If info[0] were "g1" and the order id "1001", this would be "g1||1001".
        youkuPayBean.setAppExt1(info[0] + "||" + chargeInfo.getOrderId()); // 额外属性

        YKPlatform.doPay(activity, youkuPayBean, new PayCallback(this));
    }

    @Override
    public void submitExtendData(Activity activity,
                                 CommonSdkExtendData extendData) {
        // A new thread is started on every call. The task quits its own Looper, so each thread
        // ends when its report is done.
        new Thread(new YoukuExtendDataTask(this, extendData, activity)).start();
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        this.activity = activity;
        // Both capability checks always return false.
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
    public boolean logout(Activity activity) {
        this.activity = activity;
        YKPlatform.logout(activity);
        // This returns true right away. Logout produces no game callback here.
        return true;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Logs out first, then runs the full login path again, which resets loginTime and the
        // first-run flag.
        YKPlatform.logout(activity);
        login(activity, loginInfo);
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        // The quit result arrives later through ExitCallback, but true is returned at once.
        YKPlatform.quit(activity, exitCallback);
        return true;
    }


}
