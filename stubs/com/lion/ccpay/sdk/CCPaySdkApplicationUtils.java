/* Stand-in for the CCPay SDK's Application hook (outside code): the SDK works only once it ran. */
package com.lion.ccpay.sdk;

import android.app.Application;

public class CCPaySdkApplicationUtils {
    private static CCPaySdkApplicationUtils instance;

    public static synchronized CCPaySdkApplicationUtils getInstance(Application application) {
        if (instance == null) {
            instance = new CCPaySdkApplicationUtils();
        }
        return instance;
    }

    static boolean isReady() {
        return instance != null;
    }
}
