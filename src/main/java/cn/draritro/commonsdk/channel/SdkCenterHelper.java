/*
 * Static helpers that fill SdkCenterManger request objects from the common SDK entries and hand
 * them on. charge builds a KkkPayInfo and opens the charge view, and init builds a KkkinitInfo and
 * starts SdkCenterManger; both read stored app settings through PhoneInfoUtil's Sp getters.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;

public class SdkCenterHelper {

    public static void charge(Activity activity,CommonSdkChargeInfo info) {

        KkkPayInfo payInfo = new KkkPayInfo();
        // The uid comes from the CommonBackLoginInfo singleton, so a login must have filled it
        // before charge is called.
        String uid = CommonBackLoginInfo.getInstance().userId;
        payInfo.setUid(uid);
        payInfo.setIsOnlyPay(true);
        // Integer division by 100: an amount of 600 becomes 6.
        payInfo.setAmount(info.getAmount() / 100);
        payInfo.setCallbackInfo(info.getOrderId());
        payInfo.setCallbackURL("http://api.example/platform_api/?channel=demo&ac=notify");
        payInfo.setServerId(info.getServerId());
        payInfo.setServerName(info.getServerName());
        payInfo.setRoleId(info.getRoleId());
        payInfo.setTimesTamp((System.currentTimeMillis() + ""));
        payInfo.setClientSecret(PhoneInfoUtil.getAppkeySp(activity));

	    SdkCenterManger.getInstance().showChargeView(activity,payInfo);
    }

    public static void init(Activity activity, CommonSdkInitInfo info) {

        KkkinitInfo kkkinitInfo = new KkkinitInfo();
        // -1 means no fromId was supplied, so the channel id stored for the app is used instead.
        if (info.getFromId3k() != -1) {
            kkkinitInfo.setFromId(info.getFromId3k() + "");
        } else {
            kkkinitInfo.setFromId(PhoneInfoUtil.getChanleIdSp(activity)+"");
        }
        LogUtil.log("chanleId " + kkkinitInfo.getFromId());

        kkkinitInfo.setGameId(PhoneInfoUtil.getAppIdSp(activity)+"");
        kkkinitInfo.setLandS(info.isLandScape());
        SdkCenterManger.getInstance().init(activity, kkkinitInfo);


    }
}
