/*
 * Passes the Kaopu SDK authorization result to the owner's callback, with -1 on failure and 0 on
 * success. On success it also registers a logout listener that holds this callback.
 */
package cn.draritro.commonsdk.channel;

import android.util.Log;

import com.kaopu.supersdk.api.KPSuperSDK;
import com.kaopu.supersdk.callback.KPAuthCallBack;
import com.kaopu.supersdk.callback.KPLogoutCallBack;

/**
 * 初始化回调
 *
 */
class KaopuAuthCallback implements KPAuthCallBack {

  final KaopuSdk owner;

  KaopuAuthCallback(KaopuSdk owner) {
    this.owner = owner;
  }

  @Override
  public void onAuthFailed() {
    Log.e("123", "onAuthFailed");
    owner.callBack.initOnFinish("初始化失败,获取参数失败", -1);
  }

  @Override
  public void onAuthSuccess() {
    Log.e("123", "onAuthSuccess");
    owner.callBack.initOnFinish("初始化成功", 0);
    //登出回调监听
    KPLogoutCallBack kpLogoutCallBack = new KaopuLogoutCallback(this);

    // The logout listener is registered only after a successful authorization, so a failed one
    // leaves no listener.
    KPSuperSDK.registerLogoutCallBack(kpLogoutCallBack);
  }
}
