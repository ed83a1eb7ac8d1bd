/*
 * Implements the common channel interface over the OperateCenter SDK. init builds the SDK config
 * and must run first: sdkCenter stays null until then, and login, pay, createOrder and
 * switchAccount use it without a null check. Result listeners receive this instance and read its
 * callback, activity and userId through the static accessors. Most entry points store the passed
 * activity so later callbacks use the latest one. Extended data is sent on a new thread through
 * StartupTask.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenterConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class OperateSdkImpl implements ChannelSdk {
    
    /**
     * This is static, so it is shared across instances; login sets it to the wall-clock
     * millisecond time of the latest login call.
     */
    static long lastLoginTime = 0L;

    Activity activity;
    /**
     * Read and cleared by setFlowView, which acts only while this is true.
     */
    boolean isLoggedInFlag;
    OperateCenter sdkCenter;
    CommonSdkCallBack callback;

    /**
     * While this is null or empty, createOrder returns the string "null" without contacting the
     * server.
     */
    String userId = null;

    static long getLastLoginTime() {
        return lastLoginTime;
    }

    static CommonSdkCallBack getCallback(OperateSdkImpl impl) {
        return impl.callback;
    }

    static String getUserId(OperateSdkImpl impl) {
        return impl.userId;
    }

    static Activity getActivity(OperateSdkImpl impl) {
        return impl.activity;
    }

    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity activity) {
        // There are two failure forms: the literal string "null" when not logged in or without a
        // userId, and Java null when the server reply is empty, is not valid JSON or lacks
        // order_id. Callers must check for both.
        String orderId = null;
        if (!sdkCenter.isLogin())
        {
        	return "null";
        } else if (TextUtils.isEmpty(userId)) {
   	        return "null";
        }
        // The uid is written into the caller's charge info object before the order request is
        // sent.
        info.setUid(userId);
        String ret = ApiClient.getInstance(activity).createOrder(info, "4399");
        try {
            if (!TextUtils.isEmpty(ret)) {
                JSONObject jObj = new JSONObject(ret);
                if (jObj.has("order_id")) {
                    orderId = jObj.getString("order_id");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderId;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info) {
        this.activity = activity;
        if (!sdkCenter.isLogin()) {
            callback.chargeOnFinish("请先登录", -1);
            return;
        }
        
        // The message requires at least 1 yuan and recharge receives amount / 100, so amounts are
        // in hundredths of a yuan. For example, 250 passes the check and is charged as 2, because
        // integer division drops the remaining 50.
        if (info.getAmount() < 100) {
            callback.chargeOnFinish("充值金额要大于等于1元", -1);
            return;
        }
        int amount = info.getAmount() / 100;
        sdkCenter.recharge(activity,
                        info.getAmount() / 100,
                        info.getOrderId(), info.getProductName(),new RechargeFinishListener(this));
        
    }
    
    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        new Thread(new StartupTask(this, extendData, activity)).start();
    }

    @Override
    public void init(Activity activity, final CommonSdkInitInfo initInfo,
            final CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        String gameKey = String.valueOf(PhoneInfoUtil.getAppId(activity));
        if(TextUtils.isEmpty(gameKey)) {
            callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
            return;
        }
        // A true value here means portrait: a landscape init info gives false, which selects
        // SCREEN_ORIENTATION_LANDSCAPE below.
        final boolean orientation = initInfo.isLandScape() ? false : true;
        final boolean debugMode = initInfo.isDebug();
        sdkCenter = OperateCenter.getInstance();
        OperateCenterConfig cfg = new OperateCenterConfig.Builder(activity).setDebugEnabled(debugMode).setOrientation(orientation ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE).setPopLogoStyle(OperateCenterConfig.PopLogoStyle.POPLOGOSTYLE_ONE).setPopWinPosition(OperateCenterConfig.PopWinPosition.POS_LEFT).setSupportExcess(false).setGameKey(gameKey).build();
        sdkCenter.setConfig(cfg);

        // The init result goes to OperateInitListener, which receives both this instance and the
        // caller's callback.
        sdkCenter.init(activity, new OperateInitListener(this,callBack));

    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // The shared isFirst flag and the static login time are set before the SDK login starts;
        // its result arrives at OperateLoginListener.
        PhoneInfoUtil.isFirst = true;
        lastLoginTime = System.currentTimeMillis();

        sdkCenter.login(activity, new OperateLoginListener(this));
    }
 

    @Override
    public void setFlowView(Activity activity, boolean orientation) {
        this.activity = activity;
        // This acts only when orientation is true and the login flag is set. It reports an account
        // switch with code 4, resends the shared login info for channel 4399, and then clears the
        // flag so a repeated call does nothing.
        if (orientation && isLoggedInFlag) {
            callback.ReloginOnFinish("切换账号", 4);
            CallbackUtil.notifyLoginInfo(this.activity, CommonBackLoginInfo.getInstance(), "4399",
                    callback);
            isLoggedInFlag = false;
        }
    }

    @Override
    public void setDebugMode(boolean isDebugMode) {

    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        if (sdkCenter != null) {
            // Without a prior init, exit returns true but shows no dialog and calls no callback;
            // otherwise QuitListener receives the SDK's quit decision.
            sdkCenter.shouldQuitGame(activity, new QuitListener(this));
        }
        return true;
    }

    @Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
		this.activity=activity;
		// The account switch reuses OperateLoginListener, so its result goes through the same path
		// as a normal login.
		sdkCenter.switchAccount(activity, new OperateLoginListener(this));
		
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
        this.activity = activity;
        if (sdkCenter != null) {
            sdkCenter.destroy();
        }
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        if (sdkCenter != null) {
            // logout returns true even when sdkCenter is null and nothing was done.
            sdkCenter.logout();
        }
        return true;
    }
}
