package cn.draritro.commonsdk.api;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

/**
 * One channel's login-and-payment SDK, as CommonSdkManger drives it.
 */
public interface ChannelSdk {
    /**
     * Every adapter shown here leaves this empty.
     */
    void setDebugMode(boolean debug);

    /**
     * Every adapter answers through callBack.initOnFinish and keeps callBack, so later login and
     * payment results reach the same object.
     */
    void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack);

    void login(Activity activity, CommonSdkLoginInfo loginInfo);

    void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo);

    /**
     * Returns the order id; the adapters shown return the text "null" when no user is logged in.
     */
    String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity);

    void pay(Activity activity, CommonSdkChargeInfo chargeInfo);

    void submitExtendData(Activity activity, CommonSdkExtendData extendData);

    /** Shows or hides the float button. */
    void setFlowView(Activity activity, boolean visible);

    void onDestroy(Activity activity);

    /** True when the SDK shows its own exit dialog and answers exitViewOnFinish. */
    boolean exit(Activity activity);

    /**
     * Every adapter shown here returns false.
     */
    boolean logout(Activity activity);

    /** Opens the user centre; true if shown. */
    boolean isAccountCenterSupported(Activity activity);

    /** The real-name / anti-addiction query. */
    boolean isRealNameSupported(Activity activity);
}
