/*
 * Stand-in for the Alipay security module's device report (outside code).
 */
package com.alipay.security.mobile.module.model;

public class DeviceDataReport extends BaseResult {
    public String apdid;
    public String token;
    public String currentTime;
    public String version;
    public String vkeySwitch;
    public String bugTrackSwitch;
    public String appListVer;
}
