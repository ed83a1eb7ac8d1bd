/*
 * Stand-in for the device-id SDK's AID callback (outside code).
 */
package com.ut.device;

public interface AidCallback {
    void onAidEventChanged(int code, String aid);
}
