/*
 * Stand-in for the Uucun passport SDK's callback (outside code).
 */
package com.uucun.android.passport.openApi;

public abstract class SdkCallback {
    public abstract void onResult(boolean isOk);
}
