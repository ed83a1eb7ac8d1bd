/*
 * Stand-in for the Huawei game SDK's float button (outside code): it only keeps whether it shows.
 */
package com.huawei.gamebox.buoy.sdk.impl;

import android.app.Activity;

public class BuoyOpenSDK {
    private static final BuoyOpenSDK instance = new BuoyOpenSDK();

    private boolean shown;

    public static BuoyOpenSDK getIntance() {
        return instance;
    }

    public void showSmallWindow(Activity activity) {
        shown = true;
    }

    public void hideSmallWindow(Activity activity) {
        shown = false;
    }

    public void hideBigWindow(Activity activity) {
    }

    public void destroy(Activity activity) {
        shown = false;
    }

    public boolean isShown() {
        return shown;
    }
}
