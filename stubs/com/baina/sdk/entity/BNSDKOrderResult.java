/*
 * Stand-in for the Baina SDK's order result (outside code).
 */
package com.baina.sdk.entity;

public class BNSDKOrderResult {
    private final String orderNo;
    private final int amount;

    public BNSDKOrderResult(String orderNo, int amount) {
        this.orderNo = orderNo;
        this.amount = amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPayBy() {
        return 1;
    }

    public int getAmount() {
        return amount;
    }

    public String getMsg() {
        return "paid";
    }
}
