/*
 * Qbao implementation of the common channel interface. init reads the appId and RSA key and must
 * run before login or pay. login records the start time and starts Qbao with a fresh random key,
 * and QbaoLoginCallback stores the static userId on success. createOrder and submitExtendData act
 * only once userId is set, and pay signs a parameter string with the key before handing it to
 * Qbao.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.qbao.sdk.api.QbaoSdk;
import com.qianbao.util.RSACoder;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class QbaoSdkAdapter implements ChannelSdk {
    /**
     * Set at each login; the stat task subtracts it to get seconds played.
     */
    static long startTime = 0;
    /**
     * Static, so it is shared with QbaoStatTask; stays null until a login succeeds.
     */
    static String userId;
    Activity activity;
    CommonSdkCallBack callBack;
    /**
     * One instance serves every pay call.
     */
    QbaoSdk.IPayCallback payCallback = new QbaoPayCallback(this);
    private final String channelName = "qbao";

    /**
     * Each position takes one of the ten digits from SecureRandom, so 3 might give "407"; a count
     * of 0 or less gives an empty string.
     */
    public static String generateRandomDigits(int digitCount) {
        Random rand = new SecureRandom();
        // 0-9的数字
        char[] chs = "0123456789".toCharArray();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < digitCount; i++) {
            sb.append(String.valueOf(chs[rand.nextInt(10)]));
        }
        return sb.toString();
    }

    private String buildPayParams(CommonSdkChargeInfo chargeInfo) {

        // Fields are appCode, orderNo, payCode and payNotifyUrl in that order; appId comes from
        // init, so before init it is appended as "null".
        StringBuilder localStringBuilder = new StringBuilder();

        //应用唯一标识
        localStringBuilder.append("appCode=").append(appId)
                //商户订单号
                .append("&orderNo=").append(chargeInfo.getOrderId())
                //商品编码
                .append("&payCode=").append(chargeInfo.getProductId())
                //商户系统异步回调地址
                .append("&payNotifyUrl=").append(
                        URLEncoder.encode("http://pay.example/platform_api/qbao_notify.php"));

        return new String(localStringBuilder);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        String payParams_qianbao = buildPayParams(chargeInfo);
        //签名
        try {
            // The signature covers exactly the string built above. A signing error lands in the
            // catch, and then Qbao is never called and no pay result reaches the game.
            payParams_qianbao = payParams_qianbao + "&signCode="
                    + RSACoder.sign(payParams_qianbao.getBytes(), rsaPrivateKey);
            Log.d("123", "payinfo = " + payParams_qianbao);
            // 调用钱宝支付sdk，发起支付
            QbaoSdk.pay(activity, payParams_qianbao, payCallback);
        } catch (Exception e) {
            Log.e("123", "支付参数签名异常");
            e.printStackTrace();
        }
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Without a login the string "null" is returned. With a login, the server's JSON reply is
        // parsed, so {"order_id":"A1"} gives "A1", while an empty, non-JSON or order_id-less reply
        // gives a real null.
        String uid = userId;
        String result = null;
        LogUtil.log(uid);
        if (TextUtils.isEmpty(userId)) {
            result = "null";
        } else {
            chargeInfo.setUid(userId);
            String orderId;
            orderId = ApiClient.getInstance(activity).createOrder(chargeInfo, channelName);
            try {
                if (!TextUtils.isEmpty(orderId)) {
                    JSONObject orderJson = new JSONObject(orderId);
                    if (orderJson.has("order_id")) {
                        return orderJson.getString("order_id");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Skipped before login; the report runs on a new thread.
        if (!TextUtils.isEmpty(userId)) {
            new Thread(new QbaoStatTask(this, activity, extendData)).start();
        }
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo,
                  CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // init reports 0 only if both values are non-empty; otherwise it reports -1.
        appId = PhoneInfoUtil.getAppIdSting(activity) + "";//开发者appId
        rsaPrivateKey = PhoneInfoUtil.getRsakey(activity);
        LogUtil.log("appId = " + appId);
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(rsaPrivateKey)) {
            this.callBack.initOnFinish("初始化成功", 0);//初始化成功
            return;
        } else {
            this.callBack.initOnFinish("初始化失败,获取参数失败", -1);
            return;
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        startTime = System.currentTimeMillis();

        //随机数字串
        randomKey = generateRandomDigits(20);
        // 调用钱包登陆SDK，初始化
        QbaoSdk.ILoginCallback callback = new QbaoLoginCallback(this);

        // Login runs through initSDK; the result arrives in QbaoLoginCallback.
        QbaoSdk.initSDK(this.activity, appId, randomKey, callback);
    }

    private String appId;

    @Override
    public void setDebugMode(boolean debug) {
        if (debug) {
            LogUtil.isDebug = true;
        } else {
            LogUtil.isDebug = false;
        }
    }

    @Override
    public void setFlowView(Activity activity, boolean visible) {
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        QbaoSdk.exit(activity,new QbaoExitCallback(this));
        // Always true; the user's choice arrives later through QbaoExitCallback.
        return true;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Switching just repeats the login flow.
        login(activity, loginInfo);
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
    public void onDestroy(Activity activity) {
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        return false;
    }

    private String rsaPrivateKey;
    private String randomKey;
}
