/*
 * Runs socket control messages for the shared SocketManager on the main thread, choosing by
 * message code: 0 reconnects when the socket is not open, 1 clears running, 2 hands over a new
 * socket, 3 starts, 4 closes all and then starts, cancels or reconnects, and 5 asks the core
 * controller to reconnect. Because it uses the main looper, messages run one at a time in the
 * order they were sent.
 */
package com.igexin.socket.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.igexin.base.core.log.Logger;
import com.igexin.push.core.control.CoreController;

import java.net.Socket;

class SocketHandler extends Handler {
    final SocketManager manager;

    public SocketHandler(SocketManager util) {
        super(Looper.getMainLooper());
        manager = util;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (!manager.isSocketOpen()) {
                    manager.reconnect();
                }
                break;

            case 1:
                manager.running = false;
                break;

            case 2:
                // 连接成功
                manager.onConnected((Socket) msg.obj);
                break;

            case 3:
                if (manager.isConnected()) {
                    manager.start();
                }
                break;

            case 4:
                // The checks below read the manager's fields after closeAll has run.
                manager.closeAll();

                // With reader, writer and connect task all null, reconnect(false) is called directly;
                // otherwise the branch depends on isClosed().
                if (manager.reader == null &&
                        manager.writer == null &&
                        manager.connectTask == null) {
                    CoreController.getInstance().reconnect(false);
                } else {
                    if (manager.isConnected()) {
                        manager.start();
                    } else {
                        manager.cancelAll();
                    }
                }
                break;

            case 5:
                if (manager.isConnected()) {
                    Logger.log("SocketManager" + "|tcp is already close, auto reconnect immediately ########");
                    // msg.obj must be a Boolean; it is passed on as reconnect's argument.
                    CoreController.getInstance().reconnect((boolean) msg.obj);
                } else {
                    Logger.log("SocketManager" + "|auto reconnect will run after tcp close ########");
                }
                break;
            default:
                break;
        }
    }
}
