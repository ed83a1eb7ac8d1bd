/* Stand-in for the push SDK's periodic scheduler (outside code): it starts the probe timer. */
package com.igexin.core.base.scheduler;

import com.igexin.push.detect.DetectTimerTask;

public class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public void schedule(DetectTimerTask task, boolean now, boolean repeat) {
        task.running = true;
    }
}
