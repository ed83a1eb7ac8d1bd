/* Stand-in for the push SDK's connect listener (outside code). */
package com.igexin.base.core.codec.socket.task.listener;

import com.igexin.codec.Request;

import java.net.Socket;

public interface ConnectListener {
    void onConnecting(String address);

    void onError(Exception exception);

    void onConnected(Socket socket);

    void onCompleted(Request request);
}
