/* Stand-in for the TTW SDK's payment error (outside code): why the payment failed. */
package com.game.sdk.domain;

public class PaymentErrorMsg {
    public String msg;
}
