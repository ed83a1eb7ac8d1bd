/*
 * Stand-in for the push SDK's socket read task (outside code): it reads what arrives, decodes each
 * read through the codec chain, keeps it as its result and tells the socket manager what class
 * arrived; the end of the stream or an error ends it, and reset() tells the listener.
 */
package com.igexin.socket.task;

import com.igexin.base.core.codec.socket.task.listener.ReadListener;
import com.igexin.codec.CodecNode;
import com.igexin.codec.HandlerMessage;

import java.util.Arrays;

public class SocketReadTask extends BaseSocketTask {
    public SocketReader reader;
    public CodecNode config;
    private final HandlerMessage session;
    private ReadListener listener;

    public SocketReadTask(SocketReader reader, CodecNode config, HandlerMessage session) {
        super(-2035, null, config);
        this.reader = reader;
        this.config = config;
        this.session = session;
    }

    public void setListener(ReadListener listener) {
        this.listener = listener;
    }

    @Override
    public int getTypeId() {
        return -2035;
    }

    @Override
    public void begin() {
        super.begin();
        if (listener != null) {
            listener.onStarted();
        }
        byte[] buffer = new byte[4096];
        try {
            int count;
            while (!isCancelled() && reader != null && (count = reader.read(buffer)) >= 0) {
                Object message = config.decodeValue(this, session, Arrays.copyOf(buffer, count));
                if (message != null) {
                    result = message;
                    SocketManager.getInstance().onClassArrived(message.getClass().getSimpleName());
                }
            }
            state = isCancelled() ? TaskState.INTERRUPT : TaskState.NORMAL;
        } catch (Exception e) {
            if (!isCancelled()) {
                state = TaskState.EXCEPTION;
                errorMessage = e.toString();
            }
        }
        finished = true;
    }

    @Override
    public void reset() {
        super.reset();
        if (listener != null) {
            if (state == TaskState.EXCEPTION) {
                listener.onError(new Exception(errorMessage));
            } else {
                listener.onCompleted(this);
            }
        }
        listener = null;
    }
}
