/*
 * Timeout rule that checks a ScheduledTask's startTime (milliseconds) against its timeoutSeconds,
 * converted to milliseconds. The active flag starts true and only deactivate changes it; neither
 * check reads it.
 */
package com.igexin.timing.task;

import com.igexin.timing.task.api.TimeoutPolicy;

import java.util.concurrent.TimeUnit;

public abstract class ExpiryPolicy implements TimeoutPolicy
{
    protected boolean active;

    public ExpiryPolicy() {
        super();
        this.active = true;
    }

    public void deactivate() {
        this.active = false;
    }

    @Override
    public boolean isExpired(final long now, final ScheduledTask scheduledTask) {
        // A task is expired only when strictly more time has passed than its timeout: with
        // timeoutSeconds 30 and startTime 1000, now 31000 is not expired but 31001 is.
        return TimeUnit.SECONDS.toMillis(scheduledTask.timeoutSeconds) < now - scheduledTask.startTime;
    }

    @Override
    public long remainingTime(final long now, final ScheduledTask scheduledTask) {
        // Goes negative once the task is past its timeout, e.g. -500 at now 31500 in the example
        // above.
        return TimeUnit.SECONDS.toMillis(scheduledTask.timeoutSeconds) + scheduledTask.startTime - now;
    }
}
