/*
 * Stand-in for the iapppay SDK's pay result callback (outside code): result code 0 is paid, the
 * sign value carries the signed order, and a message.
 */
package com.iapppay.interfaces.callback;

public interface IPayResultCallback {
    void onPayResult(int resultCode, String signvalue, String resultInfo);
}
