package com.igexin.socket.task;

import java.util.Comparator;
import java.util.concurrent.TimeUnit;

/**
 * Keeps SocketManager.timerTasks sorted so index 0 is the task due first.
 */
class TaskComparator implements Comparator {
    final SocketManager owner;

    TaskComparator(SocketManager socketManager) {
        this.owner = socketManager;
    }

    // Orders by deadline, the timeout in milliseconds plus the start time; null tasks sort last.
    public int compareTasks(TimedSocketTask first, TimedSocketTask second) {
        if (first == null) {
            return 1;
        }
        if (second == null) {
            return -1;
        }
        // Deadline from timeoutSeconds and startTime as scheduleTask set it; e.g. 30 s from 1000 ms
        // (31000) sorts after 10 s from 1025 ms (11025).
        long firstValue = TimeUnit.SECONDS.toMillis(first.timeoutSeconds) + first.startTime;
        long secondValue = TimeUnit.SECONDS.toMillis(second.timeoutSeconds) + second.startTime;
        if (firstValue > secondValue) {
            return 1;
        }
        return firstValue < secondValue ? -1 : 0;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareTasks((TimedSocketTask) obj, (TimedSocketTask) obj2);
    }
}
