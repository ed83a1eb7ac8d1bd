/*
 * Stand-in for the push SDK's task manager (outside code). It runs the tasks it is given on a
 * worker: begin, execute, then finish and recycle; its scheduler runs a task's timeout after the
 * delay, expiring the task when its policy says so. A shutdown stops the worker; the next task
 * starts a new one.
 */
package com.igexin.timing.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TaskManager {
    public static long alarmOffset;

    /** Runs timeouts: -1 when the timeout is set (the task records its deadline). */
    public class Scheduler {
        public int schedule(final ScheduledTask task, long delay, TimeUnit unit) {
            worker().schedule(new Runnable() {
                @Override
                public void run() {
                    if (task.timeoutPolicy != null && task.timeoutPolicy.isExpired(System.currentTimeMillis(), task)) {
                        task.timeoutPolicy.onExpired(task);
                    }
                }
            }, delay, unit);
            return -1;
        }
    }

    public final Scheduler scheduler = new Scheduler();
    private ScheduledExecutorService worker;
    private long alarm;

    public TaskManager() {
        ScheduledTask.manager = this;
    }

    synchronized ScheduledExecutorService worker() {
        if (worker == null) {
            worker = Executors.newSingleThreadScheduledExecutor();
        }
        return worker;
    }

    static void run(ScheduledTask task) {
        try {
            task.begin();
            task.execute();
        } catch (Exception e) {
            task.error = e;
        } finally {
            task.markFinished();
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
    }

    public void setAlarm(long at) {
        alarm = at + alarmOffset;
    }

    public void cancelAlarm() {
        alarm = 0;
    }

    public void cancel(ScheduledTask task) {
        task.cancel();
    }
}
