/*
 * Adapts the Downjoy channel SDK to the common ChannelSdk interface. init reads the Downjoy keys
 * and creates the Downjoy manager, registering DangleInitCallback and the logout listener. If the
 * keys are missing, init reports -1 and downjoy stays null, so login and pay then do nothing and
 * exit returns false. login opens the Downjoy dialog, whose DangleLoginCallback sets the static
 * umid that createOrder requires. pay shows the Downjoy payment dialog, and its result goes to
 * ResultCallbackListener.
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
import cn.draritro.commonsdk.util.AppUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.downjoy.Downjoy;
import com.downjoy.LogoutListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当乐SDK
 */
public class DangleSdk implements ChannelSdk {

    /* 管理类 */
    Downjoy downjoy;
    /* 界面回调 */
    CommonSdkCallBack callBack;
    /* Activity */
    Activity activity;
    /* 当乐参数 */
    String[] keys;
    /* 当乐用户登陆id */
    static String umid = null;

    /**
     * Created with this instance but registered only in init once keys are found; a Downjoy logout
     * then triggers a relogin request to the game.
     */
    private LogoutListener logoutListener = new DangleLogoutCallback(this);

    /* 用户登陆的时间 */
    static long loginTime = 0;

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity payActivity) {
        String orderId = null;
        // With no Downjoy login, the literal string "null" comes back. An empty reply, a reply
        // without order_id, or bad JSON gives a real null.
        if (TextUtils.isEmpty(umid)) {
            orderId = "null";
        } else {
            chargeInfo.setUid(umid);
            String result = ApiClient.getInstance(payActivity).createOrder(chargeInfo, "dangle");
            if (TextUtils.isEmpty(result) == false) {
                try {
                    JSONObject jsObj = new JSONObject(result);
                    if (jsObj.has("order_id")) {
                        orderId = jsObj.getString("order_id");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return orderId;
    }

    @Override
    public void pay(Activity payActivity, CommonSdkChargeInfo chargeInfo) {
        this.activity = payActivity;
        payWithDialog(payActivity, chargeInfo);

    }

    @Override
    public void submitExtendData(Activity gameActivity, CommonSdkExtendData commonSdkExtendData) {
        // Unlike ChSdk, this path makes no login check, and every call starts a new thread running
        // DangleStatTask.
        Thread thread = new Thread(new DangleStatTask(this, gameActivity, commonSdkExtendData));
        thread.start();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;

        // A null result means the keys could not be read; otherwise indices 0 to 3 are used below.
        keys = PhoneInfoUtil.getDanleKeyId(activity);

        if (keys == null) {
            callBack.initOnFinish("初始化失败", -1);
        } else {
            // The keys go in the order 2, 0, 3, 1, and DangleInitCallback reports success to the
            // game once Downjoy finishes initializing.
            downjoy = Downjoy.getInstance(activity, keys[2], keys[0],
                    keys[3], keys[1], new DangleInitCallback(this));

            // 位置 0-5 原样传给当乐，其余按 0 处理
            int location = 0;
            // For example, 3 is passed as 3, while 7 or -1 fall to default and give 0.
            switch (commonSdkInitInfo.getLocation()) {
                case 0:
                    break;
                case 1:
                    location = 1;
                    break;
                case 2:
                    location = 2;
                    break;
                case 3:
                    location = 3;
                    break;
                case 4:
                    location = 4;
                    break;
                case 5:
                    location = 5;
                    break;
                default:
                    break;
            }

            downjoy.setInitLocation(location);
            // Uses the static Downjoy instance just created above to show its icon only after
            // login.
            Downjoy.getInstance().showDownjoyIconAfterLogined(true);
            downjoy.setLogoutListener(logoutListener);
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        PhoneInfoUtil.isFirst = true;
        loginTime = System.currentTimeMillis();
        // If init failed, downjoy is null and no dialog opens, so the game gets no login callback.
        if (downjoy != null) {
            downjoy.openLoginDialog(activity, new DangleLoginCallback(this));
        }

    }

    @Override
    public void setFlowView(Activity activity, boolean visible) {
        if (visible) {
            Downjoy.getInstance().resume(activity);
        } else {
            Downjoy.getInstance().pause();
        }
    }

    @Override
    public void setDebugMode(boolean isDebug) {
    }

    @Override
    public boolean logout(Activity activity) {
        // The outcome arrives through the logout listener set in init, not through this return
        // value.
        downjoy.logout(activity);
        return true;
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        if (downjoy == null) {
            return false;
        }
        // Returns true once the Downjoy exit dialog is opened, and false when downjoy was never
        // created.
        downjoy.openExitDialog(this.activity, new ExitViewListener(this));
        return true;

    }

    protected void payWithDialog(Activity payActivity, CommonSdkChargeInfo chargeInfo) {
        if (downjoy != null) {
            // The amount is divided by 100, so 600 becomes 6. The description combines product
            // name and des via AppUtil.buildPayDesc, while callback info, server name and role
            // name pass through unchanged.
            downjoy.openPaymentDialog
                    (payActivity, (chargeInfo.getAmount() / 100), chargeInfo
                                    .getProductName(),
                            AppUtil.buildPayDesc(chargeInfo.getProductName(),
                                    chargeInfo.getDes()), chargeInfo
                                    .getCallBackInfo(), chargeInfo
                                    .getServerName(), chargeInfo
                                    .getRoleName(),
                            new ResultCallbackListener(this));
        }
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Switching account reopens the login dialog, which sets umid and loginTime again.
        login(this.activity, loginInfo);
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
    public void onDestroy(Activity activity) {
        if (Downjoy.getInstance() != null)
            Downjoy.getInstance().destroy();
    }
}
