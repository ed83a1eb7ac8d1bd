/*
 * Stand-in for the Umipay SDK's ExitDialogCallbackListener (outside code).
 */
package net.ouwan.umipay.android.api;

public interface ExitDialogCallbackListener {
    void onExit(int code);
}
