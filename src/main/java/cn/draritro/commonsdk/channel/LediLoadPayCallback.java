/*
 * Receives the load and pay notices that Operate.init is given through LediSdkAdapter, and shows a
 * short toast on the adapter's current activity for each.
 */
package cn.draritro.commonsdk.channel;

import android.widget.Toast;

import com.ledi.util.LoadPayCallBackLinstener;

class LediLoadPayCallback implements LoadPayCallBackLinstener {

    // ------------------------------------------------ Constructors

    LediLoadPayCallback(LediSdkAdapter host) {
        this.host = host;
    }

    // ------------------------------------------------ LoadPayCallBackLinstener

    @Override
    public void isloadBack(boolean type) {
        // Only a toast is shown: the type flag is not checked and nothing is passed on to the
        // game's callBack.
        Toast.makeText(host.activity, "登录返回", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void isPayBack(boolean type) {
        Toast.makeText(host.activity, "充值返回", Toast.LENGTH_SHORT).show();
    }

    // ------------------------------------------------ Variables

    private final LediSdkAdapter host;
}
