/*
 * Runnable that shows a toast about bad pay parameters on the owner's activity, on whichever
 * thread runs it.
 */
package cn.draritro.commonsdk.channel;

import android.content.Context;

import cn.draritro.commonsdk.util.ToastUtil;

class PayParamErrorToast implements Runnable {

    final LenovoSdk owner;

    PayParamErrorToast(LenovoSdk lenovoSdk) {
        owner = lenovoSdk;
    }

    @Override
    public void run() {
        ToastUtil.show((Context) owner.activity, "支付参数异常");
    }

}
