/*
 * Stand-in for the push SDK's core controller (outside code): it keeps whether the push
 * connection holds, and a reconnect asked for now wakes the socket manager.
 */
package com.igexin.push.core.control;

import com.igexin.socket.task.SocketManager;

public class CoreController {
    private static final CoreController INSTANCE = new CoreController();

    private volatile boolean connected;

    public static CoreController getInstance() {
        return INSTANCE;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public void reconnect(boolean now) {
        connected = false;
        if (now) {
            SocketManager.getInstance().wakeUp();
        }
    }
}
