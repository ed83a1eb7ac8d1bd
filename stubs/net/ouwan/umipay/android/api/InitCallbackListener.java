/*
 * Stand-in for the Umipay SDK's InitCallbackListener (outside code).
 */
package net.ouwan.umipay.android.api;

public interface InitCallbackListener {
    void onInitCallback(int code, String msg);
}
