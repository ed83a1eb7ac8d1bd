/*
 * Sends Kaopu logout and account-switch events to the game callback, reaching the owner through
 * the authorization callback that registered this listener.
 */
package cn.draritro.commonsdk.channel;

import com.kaopu.supersdk.callback.KPLogoutCallBack;

/**
 * 登出回调
 *
 */
class KaopuLogoutCallback implements KPLogoutCallBack {

  final KaopuAuthCallback authCallback;

  KaopuLogoutCallback(KaopuAuthCallback authCallback) {
    this.authCallback = authCallback;
  }

  /**
   *　注销
   */
  @Override
  public void onLogout() {
    authCallback.owner.callBack.logoutOnFinish("注销成功", 0);
  }

  /**
   *　切换帐号
   */
  @Override
  public void onSwitch() {
    // 切换账号成功回调
    authCallback.owner.pendingRelogin = 1 != 0;
    // pendingRelogin is already true when the game gets code 1.
    authCallback.owner.callBack.ReloginOnFinish("切换成功", 1);
  }
}
