/*
 * Stand-in for the Benshouji SDK's order response (outside code).
 */
package com.benshouji.fulibaoandroidsdk;

public class MsgCpOrderResponse {
    public String mpsOrderId;
}
