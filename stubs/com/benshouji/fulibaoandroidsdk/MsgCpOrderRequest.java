/*
 * Stand-in for the Benshouji SDK's order request (outside code).
 */
package com.benshouji.fulibaoandroidsdk;

public class MsgCpOrderRequest {
    public String sdkuid;
    public int serverid;
    public int itemid;
    public int itemcount;
    public int amount;
}
