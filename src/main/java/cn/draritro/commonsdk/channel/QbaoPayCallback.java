/*
 * Reports Qbao payment results to the game: code 1 becomes 0 (success) and every other code
 * becomes -2 (failure).
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.qbao.sdk.api.QbaoSdk;

class QbaoPayCallback implements QbaoSdk.IPayCallback {
    final QbaoSdkAdapter owner;

    QbaoPayCallback(QbaoSdkAdapter owner) {
        this.owner = owner;
    }

    public void onResult(int code, String msg, Object data) {
        switch (code) {
            default:
                CallbackUtil.payResult(owner.callBack, -2);//支付失败
                break;
            case 1:
                CallbackUtil.payResult(owner.callBack, 0);//支付成功
                break;
        }
    }
}
