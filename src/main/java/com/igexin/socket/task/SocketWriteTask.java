package com.igexin.socket.task;

import android.text.TextUtils;

import com.igexin.base.core.codec.socket.task.listener.WriteListener;
import com.igexin.base.core.log.Logger;
import com.igexin.codec.CodecNode;
import com.igexin.codec.HandlerMessage;

import java.util.concurrent.locks.Lock;

public final class SocketWriteTask extends BaseSocketTask {
    public CodecNode connection;
    private HandlerMessage session;
    private WriteListener listener;
    SocketWriter writer;

    public SocketWriteTask(SocketWriter writer, CodecNode connection, HandlerMessage config) {
        // The same -2036 that getTypeId returns.
        super(-2036, null, connection);
        this.connection = connection;
        this.session = config;
        this.writer = writer;
    }

    @Override
    public final int getTypeId() {
        return -2036;
    }

    public void setListener(WriteListener listener) {
        this.listener = listener;
    }

    @Override
    public void reset() {
        // The state and errorMessage read below are the values left after super.reset().
        super.reset();
        if (listener != null) {
            Logger.log("SocketWriteTask | socket write task finish ### ");
            // An EXCEPTION with an empty errorMessage reports nothing to the listener.
            if (state == TaskState.EXCEPTION) {
                if (!TextUtils.isEmpty(this.errorMessage)) {
                    listener.onError(new Exception(this.errorMessage));
                }
            } else if (state == TaskState.INTERRUPT) {
                // Only EXCEPTION and INTERRUPT report. Any other state, such as NORMAL, gets no
                // callback.
                listener.onCompleted(this);
            }
        }
        // The listener is cleared after the callbacks, so a later reset() sends none.
        listener = null;
    }

    @Override
    public void begin() {
        super.begin();
        Thread thread = Thread.currentThread();
        Logger.log("SocketWriteTask | write thread : " + thread + " is running");
        SocketManager manager = SocketManager.getInstance();
        // Stops when started is cleared by interrupt() or by an exception, when the thread is
        // interrupted, or when finished is set.
        while (started && !thread.isInterrupted() && !this.finished) {
            try {
                TimedSocketTask task;

                Lock lock = manager.lock;
                // Each pass takes the lock and the finally releases it, so the lock is not held
                // between passes.
                lock.lock();
                // await releases the lock while waiting, and interrupt() wakes it with signalAll. The
                // queue may still be empty after waking, so poll can return null and the loop
                // repeats.
                if (manager.pendingTasks.isEmpty()) {
                    manager.condition.await();
                }
                task = manager.pendingTasks.poll();
                if (task != null) {
                    // The handler is set even when the write below is skipped.
                    task.handler = session;
                }

                if (task != null &&
                        session != null &&
                        writer != null &&
                        !this.finished) {
                    this.state = TaskState.NORMAL;
                    // 发包
                    writer.write((byte[]) connection.encodeChain(null, session, task.payload));
                    Logger.log("2.8SocketWriteTask|" + task.toString() + " --> " + task.payload.getClass().getSimpleName() + "-- send task success");
                    if (listener != null && !this.finished) {
                        // 发包结果回调
                        listener.onRescheduled(task);
                    }
                }
            } catch (Exception e) {
                // Any failure, including an InterruptedException from await, ends the loop after
                // this pass.
                started = false;

                // An INTERRUPT set by interrupt() is kept, so reset() reports an interrupt rather
                // than an error.
                if (this.state != TaskState.INTERRUPT) {
                    this.state = TaskState.EXCEPTION;
                    this.errorMessage = e.toString();
                }
            } finally {
                try {
                    // The catch covers an unlock when lock() did not succeed.
                    manager.lock.unlock();
                } catch (Exception ignore) {
                }
            }
        }

        // Set on every exit, so a later interrupt() skips taking the lock and signalling.
        this.finished = true;
        Logger.log("SocketWriteTask | socket write task break ######");
    }

    public void interrupt() {
        // started and state are set before the signal, so the woken loop sees them and stops.
        started = false;
        state = TaskState.INTERRUPT;
        SocketManager manager = SocketManager.getInstance();
        try {
            // When finished is already set the lock is not taken, and the unlock in finally fails into
            // the ignored catch.
            if (!this.finished) {
                manager.lock.lock();
                SocketManager.getInstance().condition.signalAll();
            }
        } catch (Exception ignored) {
        } finally {
            try {
                manager.lock.unlock();
            } catch (Exception ignored) {
            }
        }
    }
}
