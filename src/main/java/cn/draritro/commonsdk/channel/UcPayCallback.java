/*
 * Receives the UC payment result. On code 0 it reads the order id, amount, pay way and pay way
 * name from OrderInfo and prints them comma-separated to standard output; other codes are only
 * logged.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LogUtil;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.open.UCCallbackListener;

class UcPayCallback implements UCCallbackListener {
    final UcSdk adapter;

    UcPayCallback(UcSdk sdk) {
        this.adapter = sdk;
    }

    public void onPayCallback(int pay, OrderInfo info) {
        LogUtil.log("pay" + pay);
        switch (pay) {
            case 0:
                String orderId = info.getOrderId();
                float amount = info.getOrderAmount();
                int payWay = info.getPayWay();
                String payWayName = info.getPayWayName();

                System.out.print((orderId + "," + amount + "," + payWay + "," + payWayName));
                break;
        }

    }

    @Override
    public void callback(int i, Object o) {
        onPayCallback(i, (OrderInfo) o);
    }
}
