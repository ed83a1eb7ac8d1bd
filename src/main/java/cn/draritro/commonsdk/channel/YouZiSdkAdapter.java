/*
 * Sends every account and payment call to YouZiSDKActivity instead of a channel SDK. init stores
 * the game callback in that activity's static field and reports success at once. Login, switch and
 * pay each start the activity with a type of "login", "relogin" or "pay". Orders use the user name
 * from UserCache as the uid, and role data, the float view and destroy do nothing here.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.YouZiSDKActivity;
import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

/**
 * The U7 channel: YouZiSDKActivity drives the U7 screens; this starts it with the "type" (and
 * "payInfo") it reads and hands it the callback.
 */
public class YouZiSdkAdapter implements ChannelSdk {
    private final String channelName = "youzi";

    /**
     * Shared by login, switch and pay. Only pay attaches the charge info, which Intent accepts
     * only if the class is Serializable or Parcelable.
     */
    private static void start(Activity activity, String type, CommonSdkChargeInfo chargeInfo) {
        Intent intent = new Intent(activity, YouZiSDKActivity.class).putExtra("type", type);
        if (chargeInfo != null) {
            intent.putExtra("payInfo", chargeInfo);
        }
        activity.startActivity(intent);
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        // The callback is stored in the static field before success is reported, so the activity
        // started later can find it.
        YouZiSDKActivity.callBack = callBack;
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        start(activity, "login", null);
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        start(activity, "relogin", null);
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Without a U7 account, the text "null"; null when the server gives no order_id.
        if (TextUtils.isEmpty(UserCache.userName)) {
            return "null";
        }
        // The U7 user name, not a numeric id, becomes the order's uid.
        chargeInfo.setUid(UserCache.userName);
        return ApiClient.getInstance(activity).createOrderId(chargeInfo, channelName);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        start(activity, "pay", chargeInfo);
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
