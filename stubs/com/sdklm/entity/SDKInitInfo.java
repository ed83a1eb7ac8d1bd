/* Stand-in for the ShouMeng SDK's init settings (outside code). */
package com.sdklm.entity;

import android.app.Activity;

import com.sdklm.listener.OnSDKListener;

public class SDKInitInfo {
    public Activity context;
    public boolean debug;
    public OnSDKListener sdkListener;
    public String extStr;

    public void setContext(Activity context) {
        this.context = context;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setSdkListener(OnSDKListener sdkListener) {
        this.sdkListener = sdkListener;
    }

    public void setExtStr(String extStr) {
        this.extStr = extStr;
    }
}
