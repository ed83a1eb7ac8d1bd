/*
 * Stand-in for the push SDK's task manager (outside code). It runs each task it is given on a
 * worker thread of its own: begin, execute, then its state and recycle; its scheduler runs a task's
 * timeout after the delay, expiring the task when its policy says so. A task that fails (its run
 * throws or it expires) is handed on through notifyListener. A shutdown lets the running tasks end;
 * the next task starts new workers.
 */
package com.igexin.timing.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class TaskManager {
    public static long alarmOffset;

    /** Runs timeouts: -1 when the timeout is set (the task records its deadline). */
    public class Scheduler {
        public int schedule(final ScheduledTask task, long delay, TimeUnit unit) {
            timer().schedule(new Runnable() {
                @Override
                public void run() {
                    if (task.timeoutPolicy != null && task.timeoutPolicy.isExpired(System.currentTimeMillis(), task)) {
                        task.timeoutPolicy.onExpired(task);
                        task.notifyListener();
                    }
                }
            }, delay, unit);
            return -1;
        }
    }

    /** Workers that do not keep the process alive. */
    private static final ThreadFactory DAEMONS = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(task, "push-task");
            thread.setDaemon(true);
            return thread;
        }
    };

    public final Scheduler scheduler = new Scheduler();
    private ExecutorService worker;
    private ScheduledExecutorService timer;

    public TaskManager() {
        ScheduledTask.manager = this;
    }

    synchronized ExecutorService worker() {
        if (worker == null) {
            worker = Executors.newCachedThreadPool(DAEMONS);
        }
        return worker;
    }

    synchronized ScheduledExecutorService timer() {
        if (timer == null) {
            timer = Executors.newSingleThreadScheduledExecutor(DAEMONS);
        }
        return timer;
    }

    static void run(ScheduledTask task) {
        try {
            task.begin();
            task.execute();
        } catch (Exception e) {
            task.error = e;
            task.notifyListener();
        } finally {
            // A task still queued (on the socket) stays unfinished and keeps its payload.
            task.updateState();
            task.recycle();
        }
    }

    public boolean schedule(final ScheduledTask task, boolean now) {
        if (task.isCancelled()) {
            return false;
        }
        task.setStartTime(System.currentTimeMillis());
        worker().execute(new Runnable() {
            @Override
            public void run() {
                TaskManager.run(task);
            }
        });
        return true;
    }

    public boolean submit(com.igexin.codec.Request request, boolean ignoreTimeout) {
        return schedule(request, !ignoreTimeout);
    }

    public synchronized void shutdown() {
        if (worker != null) {
            worker.shutdown();
            worker = null;
        }
        if (timer != null) {
            timer.shutdown();
            timer = null;
        }
    }

    /** No alarm rings here: the device's alarm service is not rebuilt. */
    public void setAlarm(long at) {
    }

    public void cancelAlarm() {
    }

    public void cancel(ScheduledTask task) {
        task.cancel();
    }
}
