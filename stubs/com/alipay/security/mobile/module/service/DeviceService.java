/*
 * Stand-in for the Alipay security module's device service interface (outside code).
 */
package com.alipay.security.mobile.module.service;

import com.alipay.security.mobile.module.model.AppListInfo;
import com.alipay.security.mobile.module.model.DeviceDataReport;
import com.alipay.security.mobile.module.model.DeviceInfo;

public interface DeviceService {
    DeviceDataReport reportDeviceData(DeviceInfo deviceInfo);

    boolean checkAppList(String appListVer);

    AppListInfo queryAppList(String apdid, String appListVer, String os, String version);
}
