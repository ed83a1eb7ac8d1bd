/* Stand-in for the push SDK's timeout policy (outside code): when a task expires and what then. */
package com.igexin.timing.task.api;

import com.igexin.timing.task.ScheduledTask;

public interface TimeoutPolicy {
    boolean isExpired(long now, ScheduledTask task);

    long remainingTime(long now, ScheduledTask task);

    /** The delay to the next alarm: the time remaining. */
    default long remainingDelay(long now, ScheduledTask task) {
        return remainingTime(now, task);
    }

    void onExpired(ScheduledTask task);
}
