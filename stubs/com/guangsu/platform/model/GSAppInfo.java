/* Stand-in for the GuangSu platform's app settings (outside code). */
package com.guangsu.platform.model;

public class GSAppInfo {
    private String appId;

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
