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
    static long startTime = 0;
    static String userId;
    Activity activity;
    CommonSdkCallBack callBack;
    QbaoSdk.IPayCallback payCallback = new QbaoPayCallback(this);
    private final String channelName = "qbao";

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

    private String buildPayParams(CommonSdkChargeInfo paramCommonSdkChargeInfo) {

        StringBuilder localStringBuilder = new StringBuilder();

        //应用唯一标识
        localStringBuilder.append("appCode=").append(appId)
                //商户订单号
                .append("&orderNo=").append(paramCommonSdkChargeInfo.getOrderId())
                //商品编码
                .append("&payCode=").append(paramCommonSdkChargeInfo.getProductId())
                //商户系统异步回调地址
                .append("&payNotifyUrl=").append(
                        URLEncoder.encode("http://pay.example/platform_api/qbao_notify.php"));

        return new String(localStringBuilder);
    }

    @Override
    public void pay(Activity paramActivity, CommonSdkChargeInfo paramCommonSdkChargeInfo) {
        String payParams_qianbao = buildPayParams(paramCommonSdkChargeInfo);
        //签名
        try {
            payParams_qianbao = payParams_qianbao + "&signCode="
                    + RSACoder.sign(payParams_qianbao.getBytes(), rsaPrivateKey);
            Log.d("123", "payinfo = " + payParams_qianbao);
            // 调用钱宝支付sdk，发起支付
            QbaoSdk.pay(paramActivity, payParams_qianbao, payCallback);
        } catch (Exception e) {
            Log.e("123", "支付参数签名异常");
            e.printStackTrace();
        }
    }

    @Override
    public String createOrder(CommonSdkChargeInfo paramCommonSdkChargeInfo, Activity paramActivity) {
        String uid = userId;
        String result = null;
        LogUtil.log(uid);
        if (TextUtils.isEmpty(userId)) {
            result = "null";
        } else {
            paramCommonSdkChargeInfo.setUid(userId);
            String orderId;
            orderId = ApiClient.getInstance(paramActivity).createOrder(paramCommonSdkChargeInfo, channelName);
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
    public void submitExtendData(Activity paramActivity, CommonSdkExtendData paramCommonSdkExtendData) {
        if (!TextUtils.isEmpty(userId)) {
            new Thread(new QbaoStatTask(this, paramActivity, paramCommonSdkExtendData)).start();
        }
    }

    @Override
    public void init(Activity paramActivity, CommonSdkInitInfo paramCommonSdkInitInfo,
                  CommonSdkCallBack paramCommonSdkCallBack) {
        activity = paramActivity;
        callBack = paramCommonSdkCallBack;
        appId = PhoneInfoUtil.getAppIdSting(paramActivity) + "";//开发者appId
        rsaPrivateKey = PhoneInfoUtil.getRsakey(paramActivity);
        LogUtil.log("appId = " + appId);
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(rsaPrivateKey)) {
            callBack.initOnFinish("初始化成功", 0);//初始化成功
            return;
        } else {
            callBack.initOnFinish("初始化失败,获取参数失败", -1);
            return;
        }
    }

    @Override
    public void login(Activity paramActivity, CommonSdkLoginInfo paramCommonSdkLoginInfo) {
        activity = paramActivity;
        startTime = System.currentTimeMillis();

        //随机数字串
        randomKey = generateRandomDigits(20);
        // 调用钱包登陆SDK，初始化
        QbaoSdk.ILoginCallback callback = new QbaoLoginCallback(this);

        QbaoSdk.initSDK(activity, appId, randomKey, callback);
    }

    private String appId;

    @Override
    public void setDebugMode(boolean paramBoolean) {
        if (paramBoolean) {
            LogUtil.isDebug = true;
        } else {
            LogUtil.isDebug = false;
        }
    }

    @Override
    public void setFlowView(Activity paramActivity, boolean paramBoolean) {
    }

    @Override
    public boolean exit(Activity paramActivity) {
        activity = paramActivity;
        QbaoSdk.exit(paramActivity,new QbaoExitCallback(this));
        return true;
    }

    @Override
    public void switchAccount(Activity paramActivity, CommonSdkLoginInfo paramCommonSdkLoginInfo) {
        activity = paramActivity;
        login(paramActivity, paramCommonSdkLoginInfo);
    }

    @Override
    public boolean isAccountCenterSupported(Activity paramActivity) {
        this.activity = paramActivity;
        return false;
    }

    @Override
    public boolean logout(Activity paramActivity) {
        this.activity = paramActivity;
        return false;
    }

    @Override
    public void onDestroy(Activity paramActivity) {
    }

    @Override
    public boolean isRealNameSupported(Activity paramActivity) {
        return false;
    }

    private String rsaPrivateKey;
    private String randomKey;
}
