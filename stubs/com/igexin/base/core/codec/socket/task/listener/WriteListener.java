/* Stand-in for the push SDK's write listener (outside code): a write error, the end, a task sent. */
package com.igexin.base.core.codec.socket.task.listener;

import com.igexin.codec.Request;
import com.igexin.socket.task.TimedSocketTask;

public interface WriteListener {
    void onError(Exception exception);

    void onCompleted(Request request);

    void onRescheduled(TimedSocketTask task);
}
