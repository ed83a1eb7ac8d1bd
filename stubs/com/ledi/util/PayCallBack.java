/*
 * Stand-in for the Ledi SDK's payment callback (outside code).
 */
package com.ledi.util;

public interface PayCallBack {
    void paySuccess(String content, int state);

    void payFail(String errMessage);
}
