/*
 * Stand-in for the Huawei account SDK (outside code); nothing is kept to release.
 */
package com.huawei.hwid.openapi;

public class OpenHwID {
    public static void releaseResouce() {
    }

    public static void logout() {
    }
}
