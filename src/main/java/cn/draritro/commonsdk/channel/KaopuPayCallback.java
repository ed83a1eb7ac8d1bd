/*
 * Turns Kaopu payment outcomes into payResult codes on the owner's callback: cancel and failure
 * report -2, success reports 0.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.kaopu.supersdk.callback.KPPayCallBack;

/**
 * 支付结果回调
 *
 *
 */
class KaopuPayCallback implements KPPayCallBack {

  final KaopuSdk owner;

  KaopuPayCallback(KaopuSdk owner) {
    this.owner = owner;
  }

  @Override
  public void onPayCancel() {
    // Cancel and failure share -2, so the code alone cannot tell them apart.
    CallbackUtil.payResult(owner.callBack, -2);
  }

  @Override
  public void onPayFailed() {
    CallbackUtil.payResult(owner.callBack, -2);
  }

  @Override
  public void onPaySuccess() {
    CallbackUtil.payResult(owner.callBack, 0);
  }
}
