/*
 * Handles the login that CcpayChannel.switchAccount starts. Cancel and failure both report -1; on
 * success the first argument is stored in the static CcpayChannel.userId and the third is passed
 * on as the token.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.lion.ccpay.sdk.OnLoginCallBack;

class CcpayBackLoginListener implements OnLoginCallBack{

    final CcpayChannel channel;

    CcpayBackLoginListener(CcpayChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onLoginCancel() {
        CallbackUtil.loginFailed(channel.activity, channel.callBack, -1);
    }

    @Override
    public void onLoginFail() {
        CallbackUtil.loginFailed(channel.activity, channel.callBack, -1);
    }

    @Override
    public void onLoginSuccess(String s, String s1, String s2) {
        CcpayChannel.userId = s;
        CallbackUtil.loginSuccess(channel.activity, CcpayChannel.userId, s2, "ccpay", channel.callBack);
    }
}
