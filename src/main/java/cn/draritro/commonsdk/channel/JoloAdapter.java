/*
 * Bridges the common channel interface to the Jolo SDK. init registers the app id together with
 * two listeners, one for account results and one for pay results. The static userInfo is read by
 * createOrder, pay and submitExtendData. login and switchAccount both call JoloSDK.logoff, and
 * switchAccount clears userInfo first. Payment takes two steps: createOrder gets an order id from
 * the backend, then pay builds an order JSON, signs it with the app key and starts the SDK
 * payment.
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
import cn.draritro.commonsdk.entry.JoloUserInfo;
import cn.draritro.commonsdk.entry.Order;
import cn.draritro.commonsdk.util.AppUtil;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.RsaSigner;

import com.jolo.account.Jolo;
import com.jolo.jolopay.JoloPay;
import com.jolo.sdk.JoloSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class JoloAdapter implements ChannelSdk{


    Activity activity;
    static long loginTime = 0;
    /**
     * Static, so every instance shares it and JoloExtendDataTask reads it directly; createOrder
     * and submitExtendData skip the backend while it is null or its user id is empty.
     */
    public static JoloUserInfo userInfo = null;
    int pendingCount = 0;
    CommonSdkCallBack callBack;

    // 账号登录回调
    private Jolo.onAccountResult accountListener = new JoloAccountListener(this);

    // 支付回调
    private JoloPay.onPayResult payListener = new JoloPayListener(this);


    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        String appid = PhoneInfoUtil.getAppIdSting(activity);
        // An empty app id stops here, before the SDK is initialised or any listener is registered.
        if(TextUtils.isEmpty(appid)){
            callBack.initOnFinish("初始化失败",-1);
            return;
        }

        JoloSDK.initJoloSDK(this.activity, PhoneInfoUtil.getAppIdSting(activity));

        JoloSDK.initCallBack(accountListener, payListener);

        callBack.initOnFinish("初始化成功", 0);

    }

    @Override
    public void setDebugMode(boolean isDebug) {

    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        PhoneInfoUtil.isFirst = true;
        // Starts the play-time clock that JoloExtendDataTask subtracts from the current time.
        loginTime = System.currentTimeMillis();

        JoloSDK.logoff(activity);
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Drops the cached user before logoff, so createOrder and submitExtendData treat the
        // player as logged out until userInfo is set again.
        userInfo = null;
        JoloSDK.logoff(this.activity);
    }

    @Override
    public boolean logout(Activity activity){
        // Logout always returns false and never calls into the SDK.
        return  false;
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {

        // The user id is copied into the charge info before the backend call; the method returns
        // the order_id field, null when the answer is empty, cannot be parsed or lacks order_id,
        // and the string "null" when no user is cached.
        if(userInfo != null && !TextUtils.isEmpty(userInfo.getUserId()) && !TextUtils.isEmpty(userInfo.getUserId())){
            chargeInfo.setUid(userInfo.getUserId());
            String result = ApiClient.getInstance(activity).createOrder(chargeInfo, "jolo");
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
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;

        // am3 is the rate-scaled amount from the AppUtil helpers, cast to int, and it is joined to
        // the product name with no separator, so 60 and "Gems" give "60Gems".
        int amo1 = chargeInfo.getAmount();
        double am2 = AppUtil.divide(amo1, 100d);
        int rate = chargeInfo.getRate();
        int am3 = (int) AppUtil.multiply(am2, rate);
        String otherChargeInfo = am3 + "" +  chargeInfo.getProductName() ; // 计费点信息 ==>  实际金额 + 计费点名称

        Order order = new Order();
        order.setGameCode(PhoneInfoUtil.getAppIdSting(activity));
        order.setGameName(PhoneInfoUtil.getAppName(activity));
        order.setGameOrderid(chargeInfo.getOrderId());

        order.setNotifyUrl("http://notify.example/platform_api/?channel=jolo&ac=notify");
        // The amount goes to the SDK as the unconverted integer string, for example "600".
        order.setAmount(chargeInfo.getAmount() + "");
        // The caller's description is used when present, otherwise the rate-based text built
        // above.
        if(TextUtils.isEmpty(chargeInfo.getDes())){
            order.setProductDes(otherChargeInfo);//商品描述
        }else{
            order.setProductDes(chargeInfo.getDes());//商品描述
        }
        order.setProductName(chargeInfo.getProductName());//商品名称
        // Float.valueOf adds a decimal part, so an amount of 600 gives the product id "No600.0".
        order.setProductID("No"+ Float.valueOf(chargeInfo.getAmount() + ""));//商品ID
        // Needs a cached user: the session and the user code both come from the static userInfo.
        order.setSession(userInfo.getSession());//Session，needed
        order.setUsercode(userInfo.getUserId());//UserCode，needed
        String json = order.toJsonOrder();
        LogUtil.log("order..****" + chargeInfo.getOrderId());

        //签名并发送
        String sign = RsaSigner.sign2(json, PhoneInfoUtil.getAppkey(activity));
        // The signature covers exactly the JSON string passed to startPay, so the order must not
        // change after toJsonOrder.
        JoloSDK.startPay(activity, json, sign);
    }

    @Override
    public void setFlowView(Activity activity, boolean hasFocus) {

    }

    @Override
    public void onDestroy(Activity activity) {
        // Releases the SDK when the host activity is destroyed.
        JoloSDK.releaseJoloSDK();
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        return false;
    }

    @Override
    public boolean exit(Activity activity) {
        return false;
    }


    /**
     * Reports a login failure with code -1 through the stored activity and callback.
     */
    void reportFailure() {
        CallbackUtil.loginFailed(this.activity, this.callBack, -1);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        // The thread starts only when a user id is cached, since JoloExtendDataTask reads
        // JoloAdapter.userInfo without checking it.
        if(userInfo!=null && !TextUtils.isEmpty(userInfo.getUserId())){
            new Thread(new JoloExtendDataTask(this, activity, data)).start();
        }
    }

}
