/*
 * Relays reader-task events to the SocketManager: a read error is logged and becomes a disconnect
 * request, completion posts code 3 to its handler, and start does nothing.
 */
package com.igexin.socket.task;

import com.igexin.codec.Request;
import com.igexin.base.core.codec.socket.task.listener.ReadListener;
import com.igexin.base.core.log.Logger;

class ReadCallback implements ReadListener {
    final SocketManager manager;

    ReadCallback(SocketManager socketManager) {
        this.manager = socketManager;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onError(Exception exception) {
        Logger.log("SocketManager|read exception : " + exception.toString());
        this.manager.sendDisconnect();
    }

    @Override
    public void onCompleted(Request request) {
        // Connect completion and write completion post this same code.
        this.manager.handler.sendEmptyMessage(3);
    }
}
