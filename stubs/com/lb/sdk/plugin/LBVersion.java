/*
 * Stand-in for the LB SDK's update check (outside code): there is never a newer SDK version.
 */
package com.lb.sdk.plugin;

public class LBVersion {
    private static final LBVersion instance = new LBVersion();

    public static LBVersion getInstance() {
        return instance;
    }

    public void checkVersion() {
    }
}
