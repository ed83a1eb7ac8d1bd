/*
 * Listener that ZhuoyouSdk.init hands to ZYGameManager.init; it reads that ZhuoyouSdk instance's
 * activity and callback fields rather than holding its own copies.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.KkkinitInfo;

import com.zhuoyou.pay.sdk.listener.ZYInitListener;

/**
 * Runs the same SdkCenterManger setup as ZhuoyouSdk.init after Zhuoyou init succeeds, then
 * reports the result to the game callback.
 */
class ZhuoyouInitListener implements ZYInitListener {
    final ZhuoyouSdk sdk;
    final CommonSdkInitInfo info;

    ZhuoyouInitListener(ZhuoyouSdk zhuoyouSdk, CommonSdkInitInfo commonSdkInitInfo) {
        this.sdk = zhuoyouSdk;
        this.info = commonSdkInitInfo;
    }

    /**
     * sdk.activity and sdk.callback must already be set, which init does before it calls
     * ZYGameManager.init.
     */
    public void iniSuccess() {



        KkkinitInfo kkkinitInfo = new KkkinitInfo();
        // -1 marks an unset fromId, so the channel id is read from the activity through
        // PhoneInfoUtil; for example, a channel id of 12 becomes the string "12".
        if (this.info.getFromId3k() != -1) {
            kkkinitInfo.setFromId(new StringBuilder(String.valueOf(this.info.getFromId3k())).toString());
        } else {
            int chanleId = PhoneInfoUtil.getChanleId(this.sdk.activity);
            kkkinitInfo.setFromId(new StringBuilder(String.valueOf(chanleId)).toString());
        }
        LogUtil.log("chanleId " + kkkinitInfo.getFromId());
        // Debug mode is applied before SdkCenterManger.init, which sets both SdkCenterManger's
        // debuggable flag and LogUtil.isDebug.
        this.sdk.setDebugMode(this.info.isDebug());
        int appId = PhoneInfoUtil.getAppId(this.sdk.activity);
        kkkinitInfo.setGameId(new StringBuilder(String.valueOf(appId)).toString());
        kkkinitInfo.setLandS(this.info.isLandScape());
        SdkCenterManger.getInstance().init(this.sdk.activity, kkkinitInfo);

        LogUtil.log("初始化成功 ZYGameManager");
        // initOnFinish runs only after SdkCenterManger.init has returned, so the game hears of
        // success once both setups have been started.
        this.sdk.callback.initOnFinish("初始化成功", 0);

    }


    @Override
    public void iniFail(String errInfo) {
        LogUtil.log("初始化失败 ZYGameManager");
        // The errInfo text is dropped; the game always gets code -1 with a fixed message.
        this.sdk.callback.initOnFinish("初始化失败,获取参数失败", -1);

    }
}
