/*
 * Stand-in for the CH SDK's paid order (outside code).
 */
package com.chsdk.entity;

public class PayOrderEntity {
    public final String orderId;

    public PayOrderEntity(String orderId) {
        this.orderId = orderId;
    }
}
