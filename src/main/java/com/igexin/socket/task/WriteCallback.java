/*
 * Relays writer-task events to the SocketManager: an error is logged and becomes a disconnect
 * request, completion posts code 3, and a rescheduled task goes to scheduleTask.
 */
package com.igexin.socket.task;

import com.igexin.codec.Request;
import com.igexin.base.core.codec.socket.task.listener.WriteListener;
import com.igexin.base.core.log.Logger;

class WriteCallback implements WriteListener {
    final SocketManager manager;

    WriteCallback(SocketManager socketManager) {
        this.manager = socketManager;
    }

    @Override
    public void onError(Exception exception) {
        Logger.log("SocketManager|write exception : " + exception.toString());
        this.manager.sendDisconnect();
    }

    @Override
    public void onCompleted(Request request) {
        this.manager.handler.sendEmptyMessage(3);
    }

    @Override
    public void onRescheduled(TimedSocketTask task) {
        // Called directly, not through the handler, so it runs on the calling thread.
        this.manager.scheduleTask(task);
    }
}
