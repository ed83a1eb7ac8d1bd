/*
 * Stand-in for the Toutiao pay SDK's request (outside code).
 */
package com.ss.android.sdk.pay;

public class PayRequestData {
    private final String orderId;
    private final String productName;
    private final int amount;

    public PayRequestData(String orderId, String productName, int amount) {
        this.orderId = orderId;
        this.productName = productName;
        this.amount = amount;
    }
}
