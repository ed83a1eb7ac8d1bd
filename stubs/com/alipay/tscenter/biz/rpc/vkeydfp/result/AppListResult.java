/*
 * Stand-in for the Alipay gateway's app list result (outside code).
 */
package com.alipay.tscenter.biz.rpc.vkeydfp.result;

public class AppListResult extends BaseResult {
    public String appListData;
    public String appListVer;
}
