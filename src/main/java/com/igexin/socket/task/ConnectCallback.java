/*
 * Relays connect-task events to the SocketManager: connecting, connected and completed become
 * messages on the manager's handler, processed on that handler's looper thread, while an error is
 * logged and becomes a disconnect request.
 */
package com.igexin.socket.task;

import android.os.Message;

import com.igexin.codec.Request;
import com.igexin.base.core.codec.socket.task.listener.ConnectListener;
import com.igexin.base.core.log.Logger;

import java.net.Socket;

class ConnectCallback implements ConnectListener {
    final SocketManager manager;

    ConnectCallback(SocketManager socketManager) {
        this.manager = socketManager;
    }

    @Override
    public void onConnecting(String address) {
        this.manager.handler.sendEmptyMessage(1);
    }

    @Override
    public void onError(Exception exception) {
        Logger.log("SocketManager|connect tcp exception : " + exception.toString());
        this.manager.sendDisconnect();
    }

    @Override
    public void onConnected(Socket socket) {
        // The socket rides as obj under code 2, so the receiving side must cast it back to Socket.
        Message message = Message.obtain();
        message.obj = socket;
        message.what = 2;
        this.manager.handler.sendMessage(message);
    }

    @Override
    public void onCompleted(Request request) {
        this.manager.handler.sendEmptyMessage(3);
    }
}
