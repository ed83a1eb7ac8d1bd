/*
 * Registered by CcpayChannel.init; when the SDK reports a password change, it calls the SDK's
 * onOffline and does not notify the game callback.
 */
package cn.draritro.commonsdk.channel;

import com.lion.ccpay.sdk.CCPaySdk;
import com.lion.ccpay.sdk.OnAccountPwdChangeListener;

class CcpayAccountPwdListener implements OnAccountPwdChangeListener{

    final CcpayChannel channel;

    CcpayAccountPwdListener(CcpayChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onAccountPwdChange() {
        CCPaySdk.getInstance().onOffline();
    }
}
