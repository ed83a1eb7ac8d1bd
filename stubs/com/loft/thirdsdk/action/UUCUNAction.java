/*
 * Stand-in for the Uucun action SDK (outside code).
 */
package com.loft.thirdsdk.action;

import android.app.Activity;

public class UUCUNAction {
    public static void initAction(Activity activity, String appKey, String actionKey) {
    }
}
