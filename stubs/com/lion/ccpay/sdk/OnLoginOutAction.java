/* Stand-in for the CCPay SDK's sign-out notice (outside code). */
package com.lion.ccpay.sdk;

public interface OnLoginOutAction {
    void onLoginOut();
}
