/*
 * Adapter that maps the common ChannelSdk calls onto the UC game SDK. init must run first: it
 * stores the activity and the common callback, configures UCGameSdk from ids read through
 * PhoneInfoUtil, and registers the init and logout listeners. Most later calls refresh the stored
 * activity, which UcLoginCallback and notifyStatus read. The login start time, reloginPending and
 * the static float button coordinates are shared with the listener classes and LoginTask.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.exception.UCCallbackListenerNullException;
import cn.uc.gamesdk.exception.UCMissActivityException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.PaymentInfo;
import cn.uc.gamesdk.open.UCCallbackListener;
import cn.uc.gamesdk.open.UCLogLevel;
import cn.uc.gamesdk.open.UCOrientation;

import org.json.JSONException;
import org.json.JSONObject;

public class UcSdk implements ChannelSdk {

    Activity activity;
    CommonSdkCallBack callBack;
    private UCCallbackListener logCallback = new LogCallback(this);


    @Override
    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;

        // A null id array or a cpId of 0 aborts init with a failure callback before UCGameSdk is
        // touched. idArr[0] is used as the game id and idArr[1] as the server id.
        String[] idArr = PhoneInfoUtil.getKeyIdUC(activity);
        if (idArr == null) {
            callBack.initOnFinish("初始化失败", -1);
            return;
        }
        int cpId = PhoneInfoUtil.getCPID(activity);
        if (cpId == 0) {
            callBack.initOnFinish("cpid 为空", -1);
            return;
        }
        GameParamInfo gpi = new GameParamInfo();
        gpi.setCpId(cpId);
        gpi.setGameId(Integer.parseInt(idArr[0]));
        gpi.setServerId(Integer.parseInt(idArr[1]));

        gpi.setEnablePayHistory(true);
        gpi.setEnableUserChange(false);

        // 如果应用固定为横屏或竖屏，可以在初始化时指定
        boolean isLandScape = info.isLandScape();
        if (isLandScape) {
            gpi.setOrientation(UCOrientation.LANDSCAPE);
        } else {
            gpi.setOrientation(UCOrientation.PORTRAIT);
        }
        try {
            // The init result reaches the game through UcInitCallback. If initSdk throws, the
            // exception is only printed and no initOnFinish is sent from here.
            UCGameSdk.defaultSdk().initSdk(activity, UCLogLevel.DEBUG, false, gpi, new UcInitCallback(this, activity, info, callBack));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The logout listener is registered after initSdk, whatever its outcome. It reports an
            // account switch only while reloginPending is set.
            UCGameSdk.defaultSdk().setLogoutNotifyListener(new UcLogoutCallback(this, callBack));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }


    }

    final void createFloatButton(Activity activity) {
        UCGameSdk.defaultSdk().createFloatButton(activity);
    }

    /**
     * Written by UcInitCallback from the configured location and read by setFlowView, so showing
     * the button before any successful init uses 0,0.
     */
    static int floatButtonX = 0;
    static int floatButtonY = 0;

    @Override
    public void setFlowView(Activity activity, boolean visible) {
        if (visible) {
            UCGameSdk.defaultSdk().showFloatButton(activity, floatButtonX, floatButtonY);
        } else {
            UCGameSdk.defaultSdk().hideFloatButton(activity);
        }
    }


    @Override
    public void setDebugMode(boolean isDebug) {
        if (isDebug) {
            LogUtil.isDebug = true;
        } else {
            LogUtil.isDebug = false;
        }
    }


    /**
     * Always returns true; the player's choice is reported through UcExitCallback, which calls
     * exitViewOnFinish.
     */
    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        try {
            UCGameSdk.defaultSdk().exitSDK(activity, new UcExitCallback(this));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        } catch (UCMissActivityException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Set at each login and read by LoginTask, which reports the seconds elapsed since this time.
     */
    static long loginStartTime = 0;

    /**
     * Cleared by login, switchAccount and onDestroy. UcLogoutCallback reports a relogin only while
     * this flag is true.
     */
    boolean reloginPending = false;

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        // Resetting isFirst, loginStartTime and reloginPending here also covers switchAccount,
        // which calls this method after logout.
        PhoneInfoUtil.isFirst = true;
        loginStartTime = System.currentTimeMillis();
        reloginPending = false;
        LogUtil.log("03 uc.login");
        try {
            UCGameSdk.defaultSdk().login(new UcLoginCallback(this));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        reloginPending = false;
        try {
            // Logout is issued before the new login. An exception from either call is printed and
            // swallowed.
            UCGameSdk.defaultSdk().logout();
            login(activity, info);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    protected void doPay(Activity activity, CommonSdkChargeInfo info) {
        // UC支付 单位为元 ,所以需要除以100
        if (info.getAmount() != 0) {
            // The amount is converted in place on the caller's info, so the caller's object holds
            // the converted value afterwards. For example, 600 becomes 6, and zero is left as it
            // is.
            info.setAmount(info.getAmount() / 100);
        }
        PaymentInfo pInfo = new PaymentInfo();
        pInfo.setAllowContinuousPay(false);
        pInfo.setRoleName(info.getRoleName());
        pInfo.setRoleId(info.getRoleId());
        pInfo.setNotifyUrl("http://netgame.gamesdk.example/platform_api/?channel=uc&ac=notify");
        int serverId = PhoneInfoUtil.getServiceID(activity);
        pInfo.setServerId(serverId);
        pInfo.setCustomInfo(info.getCallBackInfo());
        pInfo.setAmount(info.getAmount());
        pInfo.setTransactionNumCP(info.getOrderId());
        // 调用接口进行支付

        try {
            // The payment outcome goes to UcPayCallback, which only logs and prints it.
            UCGameSdk.defaultSdk().pay(pInfo, new UcPayCallback(this));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }


    /**
     * 额外数据采集接口 所有参数必须真实填写并且上传，否则会被审核拒绝!
     */
    private static void submitRoleData(CommonSdkExtendData data) {
        try {

            JSONObject jsonObj = new JSONObject();

            jsonObj.put("roleId", data.getRoleId());
            jsonObj.put("roleName", data.getRoleName());
            jsonObj.put("roleLevel", data.getRoleLevel());
            jsonObj.put("zoneId", data.getServceId());
            jsonObj.put("zoneName", data.getServceName());
            // An empty roleCTime is only logged. Long.valueOf then throws NumberFormatException,
            // which the empty catch below absorbs, so no role data is submitted to UC.
            if (TextUtils.isEmpty(data.getRoleCTime())) {
                Log.e("commonsdk", "data.getRoleCTime() is null, UC审核会被拒!!!");
            }
            jsonObj.put("roleCTime", Long.valueOf(data.getRoleCTime()));
            jsonObj.put("roleLevelMTime", -1);

            LogUtil.log("roleCTime=" + Long.valueOf(data.getRoleCTime()));
            UCGameSdk.defaultSdk().submitExtendData("loginGameRole", jsonObj);
        } catch (Exception e) {
        }
    }


    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        // LoginTask reports the extend data to the backend on its own thread, while the UC
        // submission below runs on the caller's thread; the two are not ordered against each
        // other.
        new Thread(new LoginTask(this, activity, data)).start();
        submitRoleData(data);

    }


    public static void submitRoleInfo(Activity activity, CommonSdkExtendData data) {
        submitRoleData(data);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info) {
        this.activity = activity;
        doPay(activity, info);
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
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

        reloginPending = false;
        UCGameSdk.defaultSdk().destoryFloatButton(activity);
    }

    @Override
    public boolean logout(Activity activity) {
        try {
            UCGameSdk.defaultSdk().logout();
            // logoutOnFinish is sent only when the UC logout returns without throwing.
            callBack.logoutOnFinish("注销成功", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public String createOrder(CommonSdkChargeInfo info, final Activity activity) {
        // Returns the order_id from the backend response. It returns null if the response is
        // empty, lacks order_id or isn't valid JSON, and the string "null" when no user id is
        // stored.
        String orderId = null;
        if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
            info.setUid(CommonBackLoginInfo.getInstance().userId);
            String result = ApiClient.getInstance(activity).createOrder(info, "uc");
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    if (jsonObject.has("order_id")) orderId = jsonObject.getString("order_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        } else {
            orderId = "null";
        }
        return orderId;
    }

    /**
     * Forwards a login failure status to the common callback. UcLoginCallback passes -1 for UC
     * code -10 and 2 for UC code -600.
     */
    void notifyStatus(final int statusCode) {
        CallbackUtil.loginFailed(activity, callBack, statusCode);
    }
}
