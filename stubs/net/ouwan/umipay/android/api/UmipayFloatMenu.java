/*
 * Stand-in for the Umipay SDK's float menu (outside code).
 */
package net.ouwan.umipay.android.api;

import android.app.Activity;

public class UmipayFloatMenu {
    private static final UmipayFloatMenu instance = new UmipayFloatMenu();

    public static UmipayFloatMenu getInstance() {
        return instance;
    }

    public void cancel(Activity activity) {
    }
}
