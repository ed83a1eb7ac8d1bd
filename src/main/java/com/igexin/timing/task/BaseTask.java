/*
 * Base state shared by timed tasks: the simple class name captured at construction, a timestamp,
 * and an inactive flag that setActive stores inverted.
 */
package com.igexin.timing.task;

import com.igexin.timing.task.api.TaskState;

public abstract class BaseTask implements TaskState
{
    private volatile boolean inactive;
    protected String className;
    private long timestamp;

    public BaseTask() {
        super();
        this.className = this.getClass().getSimpleName();
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean isInactive() {
        return this.inactive;
    }

    @Override
    public void setActive(final boolean active) {
        // Stored inverted, so setActive(false) makes isInactive() return true.
        this.inactive = !active;
    }
}
