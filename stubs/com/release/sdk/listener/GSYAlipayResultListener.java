/*
 * Stand-in for the GSY SDK's GSYAlipayResultListener (outside code).
 */
package com.release.sdk.listener;

public interface GSYAlipayResultListener {
    void getResult(String result, boolean success);
}
