/* Stand-in for the push SDK's task state (outside code): a task's time, activity and type id. */
package com.igexin.timing.task.api;

public interface TaskState {
    long getTimestamp();

    boolean isInactive();

    void setActive(boolean active);

    /** The task's type id: one method under one name for every task. */
    int getTypeId();
}
