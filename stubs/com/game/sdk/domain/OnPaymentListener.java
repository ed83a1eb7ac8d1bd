/* Stand-in for the TTW SDK's payment listener (outside code). */
package com.game.sdk.domain;

public interface OnPaymentListener {
    void paymentSuccess(PaymentCallbackInfo payInfo);

    void paymentError(PaymentErrorMsg error);
}
