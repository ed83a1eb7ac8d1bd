/*
 * Stand-in for the Alipay security module's app list (outside code).
 */
package com.alipay.security.mobile.module.model;

public class AppListInfo extends BaseResult {
    public final String appListData;
    public final String appListVer;

    public AppListInfo(String appListData, String appListVer) {
        this.appListData = appListData;
        this.appListVer = appListVer;
    }
}
