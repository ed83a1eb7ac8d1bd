/*
 * Relays the SDK's init outcome to the game callback set in init: success passes code 0, while
 * failure and cancel both pass -1 with the same message.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LogUtil;

import com.anguotech.sdk.interfaces.InitCallBack;

class AnGuoInitListener
        implements InitCallBack {
    final AnGuoSdkAdapter sdk;

    AnGuoInitListener(AnGuoSdkAdapter instance) {
        this.sdk = instance;
    }

    public void onFailed(String msg) {
        LogUtil.log("Init.onFailed");
        this.sdk.callBack.initOnFinish("初始化失败,获取参数失败", -1);
    }

    public void onSuccess(String msg) {
        LogUtil.log("Init.onSuccess");
        this.sdk.callBack.initOnFinish("初始化成功", 0);
    }

    /**
     * Cancel counts as a failed init.
     */
    public void onCancel() {
        LogUtil.log("Init.onCancel");
        this.sdk.callBack.initOnFinish("初始化失败,获取参数失败", -1);
    }
}
