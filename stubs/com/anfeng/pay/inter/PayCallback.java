/* Stand-in for the AnFeng pay SDK's pay callback (outside code). */
package com.anfeng.pay.inter;

public interface PayCallback {
    void onPaySuccess(String message);

    void onPayFailure(String message);

    void onPayCancel();
}
