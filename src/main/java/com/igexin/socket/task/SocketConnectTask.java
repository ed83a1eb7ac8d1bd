/*
 * Opens one TCP connection to the address SDKUrlConfig supplies and hands the result to a
 * ConnectListener. begin does the blocking work and records only a TaskState and, on failure, an
 * error text; it makes no listener call about the outcome. reset turns that state into at most one
 * of onCompleted, onError or onConnected, then drops the listener. interrupt is the way to cut a
 * running begin short.
 */
package com.igexin.socket.task;

import android.text.TextUtils;

import com.igexin.base.core.codec.AddressParser;
import com.igexin.base.core.codec.socket.task.listener.ConnectListener;
import com.igexin.base.core.log.Logger;
import com.igexin.push.config.SDKUrlConfig;

import java.net.InetSocketAddress;
import java.net.Socket;

public final class SocketConnectTask extends BaseSocketTask {
    private ConnectListener listener;
    private Socket socket;

    @Override
    public final int getTypeId() {
        return -2037;
    }

    public void interrupt() {
        // State is set before anything else so a connect that ends later keeps INTERRUPT and
        // reset() reports onCompleted instead of onConnected; closing the socket aborts a connect.
        this.state = TaskState.INTERRUPT;
        Socket socket = this.socket;
        if (socket != null) {
            try {
                // After begin sets finished, the socket may already have been handed on, so it is
                // not closed here.
                if (!this.finished) {
                    socket.close();
                }
            } catch (Exception e) {
            }
        }
    }

    public SocketConnectTask(ConnectListener connectListener) {
        super(-2037, null, null);
        this.listener = connectListener;
    }

    @Override
    public void reset() {
        super.reset();
        if (this.listener != null) {
            TaskState taskState = this.state;
            if (taskState == TaskState.INTERRUPT) {
                this.listener.onCompleted(this);
            } else if (taskState == TaskState.EXCEPTION) {
                // An EXCEPTION state with an empty message reports nothing.
                if (!TextUtils.isEmpty(this.errorMessage)) {
                    this.listener.onError(new Exception(this.errorMessage));
                }
            } else if (this.state == TaskState.NORMAL && this.socket != null) {
                this.listener.onConnected(this.socket);
            }
        }
        // With the listener cleared, a second reset is silent.
        this.listener = null;
    }

    @Override
    public void begin() {
        super.begin();
        String cmAddress = SDKUrlConfig.getCmAddress();
        String host;
        int port;
        try {
            String[] parse = AddressParser.parse(cmAddress);
            // Index 1 is the host and index 2 the port; a bad port throws, is logged and rethrown,
            // before onConnecting is called.
            host = parse[1];
            port = Integer.parseInt(parse[2]);
        } catch (Exception e) {
            Logger.log("2.8SocketConnectTask|xfr or cm is invalid," + e.toString());
            throw e;
        }
        Logger.log("SocketConnectTask | tcp start connect :  " + cmAddress);
        ConnectListener connectListener = this.listener;
        if (connectListener != null) {
            connectListener.onConnecting(cmAddress);
        }
        Socket socket = new Socket();
        this.socket = socket;
        try {
            // A 10000 ms timeout; a timeout ends in the catch like any other failure.
            socket.connect(new InetSocketAddress(host, port), 10000);
            Logger.log("SocketConnectTask | tcp connected :  " + cmAddress);
            // An interrupt during the connect wins over its result, so state stays INTERRUPT and
            // the socket, which nothing keeps, is closed.
            if (this.state != TaskState.INTERRUPT) {
                this.state = TaskState.NORMAL;
            } else {
                socket.close();
            }
        } catch (Exception e) {
            if (this.state != TaskState.INTERRUPT) {
                this.state = TaskState.EXCEPTION;
                this.errorMessage = e.toString();
            }
        }
        this.finished = true;
    }
}
