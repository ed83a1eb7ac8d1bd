/*
 * Maps Qbao login results to the common callbacks: code 1 is success, code 3 is failure, and other
 * codes are ignored.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.qbao.sdk.api.QbaoSdk;

class QbaoLoginCallback implements QbaoSdk.ILoginCallback {
    final QbaoSdkAdapter owner;

    QbaoLoginCallback(QbaoSdkAdapter owner) {
        this.owner = owner;
    }

    public void onResult(int code, String msg, Object data) {
        switch (code) {
            default:

                break;
            case 3://登录失败
                CallbackUtil.loginFailed(owner.activity, owner.callBack, -1);
                break;
            case 1://登录成功
                // On success msg carries the user id; writing it through owner sets the static
                // userId, which is then sent as both user id and session.
                owner.userId = msg;
                CallbackUtil.loginSuccess(owner.activity,
                        QbaoSdkAdapter.userId,
                        QbaoSdkAdapter.userId,
                        "qbao",
                        owner.callBack);
                break;
        }
    }
}
