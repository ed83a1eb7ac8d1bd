/*
 * Registered by CcpayChannel.init; an SDK logout reaches the game as a relogin with code 0, which
 * relies on init having set callBack.
 */
package cn.draritro.commonsdk.channel;

import com.lion.ccpay.sdk.OnLoginOutAction;

class CcpayLoginOutListener implements OnLoginOutAction{

    final CcpayChannel channel;

    CcpayLoginOutListener(CcpayChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onLoginOut() {
        channel.callBack.ReloginOnFinish("切换账号",0);
    }
}
