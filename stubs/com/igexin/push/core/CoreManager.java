/* Stand-in for the push SDK's core manager (outside code): it holds the push connection. */
package com.igexin.push.core;

import com.igexin.push.connection.PushConnection;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    private final PushConnection pushConnection = new PushConnection();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public PushConnection getPushConnection() {
        return pushConnection;
    }
}
