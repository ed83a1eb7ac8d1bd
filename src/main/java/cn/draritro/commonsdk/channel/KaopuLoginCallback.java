package cn.draritro.commonsdk.channel;

import android.util.Log;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.kaopu.supersdk.callback.KPLoginCallBack;
import com.kaopu.supersdk.model.UserInfo;

/**
 * Kaopu登陆回调
 *
 */
class KaopuLoginCallback implements KPLoginCallBack {

  final KaopuSdk owner;

  KaopuLoginCallback(KaopuSdk owner) {
    this.owner = owner;
  }

  @Override
  public void onLoginCanceled() {

    // Cancel and failure are both reported as the same login failure.
    owner.notifyFailure();
  }

  @Override
  public void onLoginFailed() {
    owner.notifyFailure();
  }

  @Override
  public void onLoginSuccess(UserInfo userinfo) {
    Log.e("123", "onLoginSuccess");
    // The uid is stored statically and the username becomes the session token before login is
    // forwarded, because the login reads it back.
    KaopuSdk.uid = userinfo.getUserid();
    owner.sessionToken = userinfo.getUsername();
    CallbackUtil.loginSuccess(KaopuSdk.currentActivity, KaopuSdk.uid,
        owner.sessionToken, "kaopu", owner.callBack);
  }
}
