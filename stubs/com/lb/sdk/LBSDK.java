/*
 * Stand-in for the LB login-and-payment SDK's entry (outside code, not rebuilt): it keeps the
 * listener the other parts answer through; the lifecycle calls do nothing.
 */
package com.lb.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.lb.sdk.listener.ILBSDKListener;

public class LBSDK {
    private static final LBSDK instance = new LBSDK();

    private ILBSDKListener listener;

    public static LBSDK getInstance() {
        return instance;
    }

    public void init(Activity activity) {
    }

    public void onCreate() {
    }

    public void setSDKListener(ILBSDKListener listener) {
        this.listener = listener;
    }

    public ILBSDKListener getSDKListener() {
        return listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onDestroy() {
    }
}
