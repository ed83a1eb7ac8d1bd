/* Stand-in for the CCPay SDK's password change notice (outside code). */
package com.lion.ccpay.sdk;

public interface OnAccountPwdChangeListener {
    void onAccountPwdChange();
}
