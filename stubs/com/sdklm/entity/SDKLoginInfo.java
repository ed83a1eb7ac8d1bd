/* Stand-in for the ShouMeng SDK's login request (outside code). */
package com.sdklm.entity;

import android.app.Activity;

public class SDKLoginInfo {
    public Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
