/* Stand-in for the lewanduo SDK's float button (outside code): it only keeps whether it shows. */
package com.lewanduo.sdk.util;

import android.app.Activity;

public class RoundView {
    private static final RoundView INSTANCE = new RoundView();

    private boolean shown;

    public static RoundView getInstance(Activity activity) {
        return INSTANCE;
    }

    public void showRoundView() {
        shown = true;
    }

    public void dismissRoundView() {
        shown = false;
    }

    public void removeView() {
        shown = false;
    }

    /** Whether the float button shows. */
    public boolean isShown() {
        return shown;
    }
}
