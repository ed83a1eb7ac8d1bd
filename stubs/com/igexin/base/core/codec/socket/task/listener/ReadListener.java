/* Stand-in for the push SDK's read listener (outside code). */
package com.igexin.base.core.codec.socket.task.listener;

import com.igexin.codec.Request;

public interface ReadListener {
    void onStarted();

    void onError(Exception exception);

    void onCompleted(Request request);
}
