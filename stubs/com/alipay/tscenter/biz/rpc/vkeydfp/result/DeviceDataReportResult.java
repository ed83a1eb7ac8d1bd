/*
 * Stand-in for the Alipay gateway's device report result (outside code).
 */
package com.alipay.tscenter.biz.rpc.vkeydfp.result;

public class DeviceDataReportResult extends BaseResult {
    public String apdid;
    public String token;
    public String currentTime;
    public String version;
    public String vkeySwitch;
    public String bugTrackSwitch;
    public String appListVer;
}
