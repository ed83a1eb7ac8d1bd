package com.igexin.socket.task;

import com.igexin.codec.CodecNode;
import com.igexin.codec.Request;

public final class TimedSocketTask extends Request {
    public TimedSocketTask(String taskId, CodecNode connection) {
        super(taskId, connection);
        // Marked queued at creation, before begin() hands the task to the manager.
        queued = true;
        SocketManager manager = SocketManager.getInstance();
        // Every new task passes its own connection to the manager as config.
        manager.setConfig(connection);
    }

    @Override
    public final int getTypeId() {
        // Fixed type id; SocketWriteTask uses -2036.
        return -2034;
    }

    @Override
    protected void execute() {

    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void begin() {
        super.begin();
        // begin() ends by handing the task to the manager; execute() does nothing.
        SocketManager.getInstance().addTask(this);
    }

    @Override
    public final void notifyListener() {
        super.notifyListener();
        // The wake-up runs only for those two payload types; a null or other payload skips it.
        if (payload != null && (payload instanceof com.igexin.push.d.c.i || payload instanceof com.igexin.push.d.c.f)) {
            SocketManager.getInstance().wakeUp();
        }
    }
}
