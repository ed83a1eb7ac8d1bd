/*
 * Abstract base for socket tasks run as a Request: it holds an error message, finished and started
 * flags, and a TaskState that starts NORMAL, and it reports interruption when that state is
 * INTERRUPT.
 */
package com.igexin.socket.task;

import com.igexin.codec.CodecNode;
import com.igexin.codec.Request;

public abstract class BaseSocketTask extends Request {
    protected String errorMessage;
    protected boolean finished;
    protected boolean started;
    protected TaskState state;

    @Override
    public final void requestRetry() {
        super.requestRetry();
        this.retryRequested = true;
    }

    public BaseSocketTask(int flags, String name, CodecNode executor) {
        super(flags, name, executor);
        this.state = TaskState.NORMAL;
        this.started = true;
    }

    @Override
    protected void execute() {
    }

    protected boolean isInterrupted() {
        return this.state == TaskState.INTERRUPT;
    }
}
