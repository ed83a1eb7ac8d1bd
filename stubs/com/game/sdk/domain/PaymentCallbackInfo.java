/* Stand-in for the TTW SDK's payment result (outside code): the amount paid. */
package com.game.sdk.domain;

public class PaymentCallbackInfo {
    public String money;
}
