/*
 * Adapts the common ChannelSdk calls onto Game2324Manager. init checks the cpid before starting
 * the SDK, login and switchAccount hand off to listener adapters, and pay chooses the amount form
 * by size. The static token gates createOrder and submitExtendData. setFlowView also reports a
 * pending account switch as a relogin followed by a fresh login success. Several entry points
 * record the latest Activity for later callbacks.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.jiubang.game2324.Game2324Manager;

import org.json.JSONException;
import org.json.JSONObject;

public class JiubangSdkAdapter implements ChannelSdk {
    /**
     * The channel tag is put into the session data and passed to loginSuccess.
     */
    private final String channel = "3g";
    CommonSdkCallBack callBack;
    Activity currentActivity;
    /**
     * When true, the next setFlowView(visible) reports the relogin and resets this flag to false.
     */
    boolean isSwitchingAccount = false;
    /**
     * Static and written by login and switchAccount; nothing in this class reads it.
     */
    static long loginTime = 0;
    String sessionId;
    /**
     * Static; an empty or null token makes createOrder return "null" and makes submitExtendData do
     * nothing.
     */
    static String token;

    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack commonSdkCallBack) {
        this.currentActivity = activity;
        this.callBack = commonSdkCallBack;
        int cpid = PhoneInfoUtil.getCPID(activity);
        // A cpid of 0 fails init at once, without calling the SDK.
        if (cpid == 0) {
            commonSdkCallBack.initOnFinish("初始化失败,cpid为空", -1);
        } else {
            Game2324Manager.getInstance().Init(activity, PhoneInfoUtil.getAppId(activity), cpid, new InitCallBackAdapter(this, commonSdkCallBack));
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.currentActivity = activity;
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        Game2324Manager.getInstance().Login(activity, new LoginCallBackAdapter(this, activity));
    }

    void notifyLoginFailure() {
        CallbackUtil.loginFailed(this.currentActivity, this.callBack, -1);
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.currentActivity = activity;
        loginTime = System.currentTimeMillis();
        // The SDK's stored user is cleared before login runs again; login then overwrites
        // loginTime a second time.
        Game2324Manager.getInstance().ClearUserInfo();
        login(activity, commonSdkLoginInfo);
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        this.currentActivity = activity;
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        Game2324Manager.getInstance().ClearUserInfo();
        // Always reports success with code 0 and returns true, whatever the SDK state.
        this.callBack.logoutOnFinish("注销成功", 0);
        return true;
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        this.currentActivity = activity;
        return false;
    }

    @Override
    public boolean exit(Activity activity) {
        this.currentActivity = activity;
        return false;
    }

    @Override
    public void setFlowView(Activity activity, boolean visible) {
        if (visible) {
            Game2324Manager.getInstance().showFloatbar(new FloatbarCallBack(this));
            // A pending switch reports ReloginOnFinish with code 4, saves the new session data
            // with hasCheck set, and then reports loginSuccess with the token.
            if (this.isSwitchingAccount) {
                Log.i("123", "切换账号成功");
                this.isSwitchingAccount = false;
                this.callBack.ReloginOnFinish("切换账号成功", 4);
                JSONObject sessionData = new JSONObject();
                try {
                    sessionData.put("cpid", PhoneInfoUtil.getCPID(activity));
                    sessionData.put("gameid", PhoneInfoUtil.getAppId(activity));
                    sessionData.put("sid", this.sessionId);
                    sessionData.put("token", token);
                    sessionData.put("channel", this.channel);
                    // game_id comes from currentActivity, while cpid and gameid come from the
                    // activity passed in.
                    sessionData.put("game_id", PhoneInfoUtil.getGameId(this.currentActivity));
                    CommonBackLoginInfo.getInstance().setSessionData(sessionData);
                    CommonBackLoginInfo.getInstance().hasCheck = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CallbackUtil.loginSuccess(activity, token, "", this.channel, this.callBack);
                return;
            }
            return;
        }
        Game2324Manager.getInstance().hideFloatbar();
    }

    @Override
    public void setDebugMode(boolean debug) {
        if (debug) {
            LogUtil.isDebug = true;
        } else {
            LogUtil.isDebug = false;
        }
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo) {
        this.currentActivity = activity;
        payByAmount(activity, commonSdkChargeInfo);
    }

    @Override
    public String createOrder(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
        // With no token this returns the string "null", unlike the real null returned when the
        // order request fails.
        if (TextUtils.isEmpty(token)) {
            return "null";
        }
        commonSdkChargeInfo.setUid(token);
        String result = ApiClient.getInstance(activity).createOrder(commonSdkChargeInfo, "3g");
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                // A reply without "order_id", or one that fails to parse, falls through to null.
                if (json.has("order_id")) {
                    return json.getString("order_id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected void payByAmount(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo) {
        // Amounts of 100 or more go through rechargeInYuan; for example, 500 becomes 5. Smaller
        // amounts are passed on unchanged.
        if (commonSdkChargeInfo.getAmount() / 100 >= 1) {
            rechargeInYuan(activity, commonSdkChargeInfo);
        } else {
            rechargeDirect(activity, commonSdkChargeInfo);
        }
    }

    private void rechargeInYuan(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo) {
        // The amount is divided by 100 before the float cast; 500 is passed as 5.0.
        Game2324Manager.getInstance().Recharge(activity, (float) (commonSdkChargeInfo.getAmount() / 100), new JiubangRechargeListener(this), commonSdkChargeInfo.getOrderId());
    }

    private void rechargeDirect(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo) {
        Game2324Manager.getInstance().Recharge(activity, (float) commonSdkChargeInfo.getAmount(), new JiubangRechargeListener(this), commonSdkChargeInfo.getOrderId());
    }

    @Override
    public void onDestroy(Activity activity) {
        Game2324Manager.getInstance().destroy();
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {
        // Extend data is sent on a new thread and only after a token exists.
        if (!TextUtils.isEmpty(token)) {
            new Thread(new PlayerInfoTask(this, activity, commonSdkExtendData)).start();
        }
    }
}
