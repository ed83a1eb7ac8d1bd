/*
 * Waits for the 4399 OperateCenter to call back once it is ready, then tells the game that init
 * succeeded; isLogin and user are not read, and impl is stored but not used.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

/**
 * The 4399 SDK is ready: init is reported done.
 */
class OperateInitListener implements OperateCenter.OnInitGloabListener {
    final OperateSdkImpl impl;
    final CommonSdkCallBack callBack;

    OperateInitListener(OperateSdkImpl impl, CommonSdkCallBack callBack) {
        this.impl = impl;
        this.callBack = callBack;
    }

    @Override
    public void onInitFinished(boolean isLogin, User user) {
        callBack.initOnFinish("初始化成功", 0);
    }
}
