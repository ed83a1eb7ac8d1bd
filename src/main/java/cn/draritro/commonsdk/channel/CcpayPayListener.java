/*
 * Turns CCPaySdk pay states into common pay result codes on the owning channel's callback: 200
 * becomes 0, and 201, 202 and 203 become -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.lion.ccpay.sdk.OnPayListener;

class CcpayPayListener implements OnPayListener{

    final CcpayChannel channel;

    CcpayPayListener(CcpayChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onPayResult(int state, String msg, String lionOrder) {
        switch (state) {
            case 200:
                CallbackUtil.payResult(channel.callBack, 0);
                break;
            case 201:
            case 202:
            case 203:
                CallbackUtil.payResult(channel.callBack, -1);
                break;
            // Any other state sends nothing to the callback.
            default:
                break;
        }
    }
}
