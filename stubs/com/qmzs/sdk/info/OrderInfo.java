/* Stand-in for the Qmzs SDK's order (outside code): the game's order id and the money. */
package com.qmzs.sdk.info;

public class OrderInfo {
    public final String orderId;
    public final int money;

    public OrderInfo(String orderId, int money) {
        this.orderId = orderId;
        this.money = money;
    }
}
