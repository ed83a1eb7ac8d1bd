/*
 * Abstract unit of scheduled work that subclasses fill in through execute, carrying its kind,
 * timeout settings, result or error, optional callback and wake lock, and a lock with a condition.
 * await hands the task to the scheduler of the static shared manager, which must be set first, and
 * records a deadline that remainingMillis counts down from. Volatile flags (scheduled, queued,
 * blocked, completed, finished, cancelled) are combined by updateState to clear running or mark
 * the task finished. begin marks it running on the current thread, and recycle clears the worker,
 * result and error only after it has finished or been cancelled.
 */
package com.igexin.timing.task;

import android.os.PowerManager;

import com.igexin.timing.task.api.ResultCallback;
import com.igexin.timing.task.api.TaskStatus;
import com.igexin.timing.task.api.TaskTracker;
import com.igexin.timing.task.api.TimeoutPolicy;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public abstract class ScheduledTask extends BaseTask implements TaskTracker
{
    protected static TaskManager manager;
    public int count;
    public Exception error;
    public Object result;
    public TimeoutPolicy timeoutPolicy;
    volatile int generation;
    int counter;
    private byte packedFlags;
    protected volatile boolean prepared;
    protected volatile boolean scheduled;
    protected volatile boolean retryRequested;
    protected volatile boolean finished;
    protected final ReentrantLock lock;
    protected ResultCallback callback;
    protected final Condition condition;
    protected volatile boolean running;
    protected volatile boolean stopped;
    protected volatile boolean blocked;
    protected volatile boolean queued;
    protected volatile long deadline;
    protected volatile boolean cancelled;
    protected volatile boolean completed;
    public int attempts;
    public int timeoutSeconds;
    public long startTime;
    public int kind;
    PowerManager.WakeLock wakeLock;
    Thread worker;

    public ScheduledTask(final int kind) {
        this(kind, null);
    }

    public ScheduledTask(final int kind, final ResultCallback callback) {
        super();
        this.kind = kind;
        this.callback = callback;
        this.lock = new ReentrantLock();
        this.condition = this.lock.newCondition();
    }

    /**
     * Forwards the scheduler's code only for 1, -1 and -2; any other code, or a timeout of zero or
     * less, returns 0 without scheduling.
     */
    public final int await(final long timeout, final TimeUnit timeUnit) {
        int status = 0;
        if (timeout > 0L) {
            switch (ScheduledTask.manager.scheduler.schedule(this, timeout, timeUnit)) {
                case 1 : {
                    status = 1;
                    break;
                }
                case -2 : {
                    status = -2;
                    break;
                }
                case -1 : {
                    // Only the -1 outcome records a deadline, in wall-clock milliseconds: a
                    // 5-second wait started at 1000 gives deadline 6000.
                    this.deadline = System.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(timeout, timeUnit);
                    status = -1;
                    break;
                }
            }
        }
        return status;
    }

    public long remainingIn(final TimeUnit timeUnit) {
        // Converts remainingMillis into the caller's unit, so with TimeUnit.SECONDS, 2500 ms
        // becomes 2.
        return timeUnit.convert(this.remainingMillis(), TimeUnit.MILLISECONDS);
    }

    // Stores the value in the upper four bits, keeping the lower four bits.
    public final void setPriority(final int priority) {
        this.packedFlags = (byte)(this.packedFlags & 0xF);
        // Only the low four bits of priority are kept, so 19 (0x13) is stored as 0x30 and the
        // flags' lower nibble is untouched.
        this.packedFlags = (byte)(this.packedFlags | (priority & 0xF) << 4);
    }

    public final void configure(final int timeoutSeconds, final TimeoutPolicy timeoutPolicy) {
        synchronized (this) {
            // Negative values are rejected; zero is accepted.
            if (timeoutSeconds < 0) {
                throw new IllegalArgumentException("second must > 0");
            }
            this.timeoutSeconds = timeoutSeconds;
            this.timeoutPolicy = timeoutPolicy;
        }
    }

    public final void setCallback(final ResultCallback callback) {
        this.callback = callback;
    }

    public void setWakeLock(final PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }

    public void begin() {
        // Records the calling thread as the worker; reset clears it again.
        this.worker = Thread.currentThread();
        this.running = true;
    }

    public final void setStartTime(final long startTime) {
        this.startTime = startTime;
    }

    public void recycle() {
        // Does nothing while the task is still live, so its result and error survive until it is
        // finished or cancelled.
        if (this.finished || this.cancelled) {
            this.reset();
        }
    }

    public void requestRetry() {
        this.retryRequested = true;
    }

    public void reset() {
        this.worker = null;
        this.error = null;
        this.result = null;
    }

    final void incrementCounter() {
        ++this.counter;
        // After each increment the counter is ANDed with a fixed mask, so only the bits set in
        // that mask survive.
        this.counter &= 1090519039;
    }

    long remainingMillis() {
        // Before await records a deadline the field is zero, so this returns minus the current
        // time.
        return this.deadline - System.currentTimeMillis();
    }

    public final void markFinished() {
        this.finished = true;
    }

    public final boolean isCompleted() {
        return this.completed;
    }

    public final boolean isCancelled() {
        return this.cancelled;
    }

    protected void onPrepare() {
    }

    public final void cancel() {
        this.cancelled = true;
    }

    protected void updateState() {
        // With none of scheduled, queued or blocked set the task counts as finished. Otherwise
        // running is cleared only while a queued or an uncompleted scheduled task is not yet
        // finished. This method never sets running to true; only begin does.
        if (!this.scheduled && !this.queued && !this.blocked) {
            this.finished = true;
            this.running = false;
        } else if (this.queued && !this.finished) {
            this.running = false;
        } else if (this.scheduled && !this.completed && !this.finished) {
            this.running = false;
        }
    }

    protected abstract void execute();

    protected void notifyListener() {
        if (this.callback != null) {
            // Whenever a callback is set this reports the error status, whatever the outcome.
            this.callback.onStatus(TaskStatus.error);
        }
    }
}
