/*
 * Receives BNSDK callbacks for the login and order calls made by BnChannel and turns them into
 * common result codes, using the owning channel's callBack and activity. A finished login sets
 * channel.userId, which createOrder and BnExtendDataTask depend on.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;

import com.baina.sdk.OnBNSDKListener;
import com.baina.sdk.entity.BNSDKOrderResult;

class BnSdkListener implements OnBNSDKListener{

    final BnChannel channel;

    BnSdkListener(BnChannel channel) {
        this.channel = channel;
    }

    @Override
    public void OnLoginCancel() {
        channel.notifyLoginResult(-1);
    }

    @Override
    public void OnLoginFinish(int resultCode, String extra, String token) {
        // The SDK's integer resultCode is stored as the user id string, so 12345 becomes "12345",
        // and the same string is passed to loginSuccess.
        channel.userId = resultCode+"";
        CallbackUtil.loginSuccess(channel.activity, resultCode + "", token, "bn", channel.callBack);
    }

    @Override
    public void OnOrderApply(String orderNo) {

    }

    @Override
    public void OnOrderCancel(String orderNo) {
        // A cancelled order maps to -2, which keeps it apart from a failed order (-1).
        CallbackUtil.payResult(channel.callBack, -2);
    }

    @Override
    public void OnOrderFinish(int resultCode, BNSDKOrderResult result) {
        LogUtil.log("SDK回调： 订单支付结束");
        LogUtil.log("返回码：" + resultCode + " (100=成功，199=错误)");
        if (null != result) {
            LogUtil.log("订单号：" + result.getOrderNo());
            LogUtil.log("支付方式：" + String.valueOf(result.getPayBy()));
            LogUtil.log("金额：" + result.getAmount());
            LogUtil.log("信息：" + result.getMsg());
        }
        // Only 100 counts as success and maps to 0; every other code, 199 included, maps to -1.
        if (resultCode == 100) {
            CallbackUtil.payResult(channel.callBack, 0);
        } else {
            CallbackUtil.payResult(channel.callBack, -1);
        }
    }
}
