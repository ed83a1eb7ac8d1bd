/*
 * Stand-in for the Alipay gateway's result base (outside code).
 */
package com.alipay.tscenter.biz.rpc.vkeydfp.result;

public class BaseResult {
    public boolean success;
    public String resultCode;
}
