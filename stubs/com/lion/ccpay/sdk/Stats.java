/* Stand-in for the CCPay SDK's statistics (outside code): it only keeps whether the game is in front. */
package com.lion.ccpay.sdk;

import android.app.Activity;

public class Stats {
    private static boolean resumed;

    public static void onResume(Activity activity) {
        resumed = true;
    }

    public static void onPause(Activity activity) {
        resumed = false;
    }

    /** Whether the game is in front. */
    public static boolean isResumed() {
        return resumed;
    }
}
