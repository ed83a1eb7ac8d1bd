/*
 * Maps the result code from WeiboGameSDKAPI.pay to the game's pay result. 1 gives 0, and 0, 2, 3
 * and 4 all give -2.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.weibo.game.sdk.callback.SinaGameCallBack;

class SinaPayCallback implements SinaGameCallBack {

    // ------------------------------------------------ Constructors

    SinaPayCallback(SinaSdkAdapter host) {
        this.host = host;
    }

    // ------------------------------------------------ SinaGameCallBack

    @Override
    public void onResult(int resultCode, Object data) {
        // There is no default branch, so a code outside 0 to 4 reports nothing to the game.
        switch (resultCode) {
            case 1:
                CallbackUtil.payResult(host.callBack, 0);
                break;
            case 2:
                CallbackUtil.payResult(host.callBack, -2);
                break;
            case 4:
                CallbackUtil.payResult(host.callBack, -2);
                break;
            case 3:
                CallbackUtil.payResult(host.callBack, -2);
                break;
            case 0:
                CallbackUtil.payResult(host.callBack, -2);
                break;
        }
    }

    // ------------------------------------------------ Variables

    private final SinaSdkAdapter host;
}
