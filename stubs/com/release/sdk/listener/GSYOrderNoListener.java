/*
 * Stand-in for the GSY SDK's GSYOrderNoListener (outside code).
 */
package com.release.sdk.listener;

public interface GSYOrderNoListener {
    void getOrderNo(String orderNo, int status);
}
