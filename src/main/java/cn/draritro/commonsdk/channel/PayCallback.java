/*
 * Maps the platform's payment result to the game callback. Failure sends -2 and success sends 0,
 * and each case first logs the platform's message or result bean.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;

class PayCallback implements YKCallBack {
    final YoukuSdk sdk;

    PayCallback(YoukuSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onFailed(String msg) {
        LogUtil.log(msg.toString() + "=pay failed");
        CallbackUtil.payResult(sdk.callBack, -2);
    }

    @Override
    public void onSuccess(Bean bean) {
        LogUtil.log(bean.toString() + "=pay success");
        CallbackUtil.payResult(sdk.callBack, 0);
    }
}
