/*
 * Stand-in for the Ddle SDK's entry (outside code).
 */
package com.content;

import android.app.Activity;

public class WinAdsSDK {
    private static DevSDK sdk;

    public static void init(Activity activity) {
        sdk = new DevSDK();
    }

    public static DevSDK getInstance() {
        return sdk;
    }
}
