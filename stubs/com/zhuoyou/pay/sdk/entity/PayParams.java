/* Stand-in for the Zhuoyou pay SDK's order (outside code): the whole amount, the item, the order id, the game's data. */
package com.zhuoyou.pay.sdk.entity;

public class PayParams {
    public int amount;
    String propsName;
    public String orderId;
    String extraParam;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setPropsName(String propsName) {
        this.propsName = propsName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }
}
