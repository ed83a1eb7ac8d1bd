/* Stand-in for the ShouMeng SDK's Application hook (outside code): the SDK works only once it ran. */
package com.sdklm.shoumeng.sdk.app;

import android.app.Application;

public class GameApplication {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    /** Whether init ran. */
    public static boolean isReady() {
        return application != null;
    }
}
