/*
 * Stand-in for YSDK's payment result (outside code): ret 0 and payState 0 is a payment.
 */
package com.tencent.ysdk.module.pay;

public class PayRet {
    public int ret;
    public int flag;
    public int payState;
    public int platform;
    public int realSaveNum;
    public int payChannel;
    public int provideState;
    public String msg = "";
    public String extendInfo = "";

    @Override
    public String toString() {
        return "PayRet{ret=" + ret + ", flag=" + flag + ", payState=" + payState + ", realSaveNum=" + realSaveNum + "}";
    }
}
