/*
 * Puts the MoMo channel behind the common ChannelSdk calls. Login, switching and paying each start
 * MoMoActivity with a request id, and init gives it the callback through a static field.
 * createOrder gets an order id from the platform server for the user in CommonBackLoginInfo.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.MoMoActivity;
import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

/**
 * The MoMo channel: MoMoActivity drives the MoMo screens; this starts it with the "requestId"
 * (0 login, 1 charge) and "info" it reads and hands it the callback.
 */
public class MoMoSdkAdapter implements ChannelSdk {
    /**
     * Passed to createOrderId as the channel.
     */
    private final String channelName = "momo";

    /**
     * A null chargeInfo leaves out the "info" extra, as for login. Otherwise the charge data rides
     * in the intent, so its type must be one that putExtra accepts, such as Serializable or
     * Parcelable.
     */
    private static void start(Activity activity, int requestId, CommonSdkChargeInfo chargeInfo) {
        Intent intent = new Intent(activity, MoMoActivity.class).putExtra("requestId", requestId);
        if (chargeInfo != null) {
            intent.putExtra("info", chargeInfo);
        }
        // Results are delivered by MoMoActivity, not by this class.
        activity.startActivity(intent);
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        // Static, so whichever MoMoActivity runs reports to the callback set by the latest init.
        // Success is reported at once.
        MoMoActivity.callBack = callBack;
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        start(activity, 0, null);
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        // A switch sends the same request as a login.
        start(activity, 0, null);
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Without a MoMo user, the text "null"; null when the server gives no order_id.
        String uid = CommonBackLoginInfo.getInstance().userId;
        if (TextUtils.isEmpty(uid)) {
            return "null";
        }
        chargeInfo.setUid(uid);
        return ApiClient.getInstance(activity).createOrderId(chargeInfo, channelName);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        // Request id 1 carries the charge, which already has the order id that createOrder
        // obtained.
        start(activity, 1, chargeInfo);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
    }

    @Override
    public void setFlowView(Activity activity, boolean visible) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public boolean exit(Activity activity) {
        // False, since this channel shows no exit dialog of its own.
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        return false;
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        return false;
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        return false;
    }
}
