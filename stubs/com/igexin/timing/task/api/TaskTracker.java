/* Stand-in for the push SDK's task tracker (outside code): a task whose timeout can be set. */
package com.igexin.timing.task.api;

import com.igexin.timing.task.ScheduledTask;

import java.util.concurrent.TimeUnit;

public interface TaskTracker extends TaskState {
    /** Schedules the task's timeout: ScheduledTask.await. */
    default void setTimeout(long timeout, TimeUnit unit) {
        ((ScheduledTask) this).await(timeout, unit);
    }
}
