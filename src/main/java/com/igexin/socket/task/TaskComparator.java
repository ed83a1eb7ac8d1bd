package com.igexin.socket.task;

import java.util.Comparator;

/**
 * Keeps SocketManager.timerTasks sorted so index 0 is the task due first.
 */
class TaskComparator implements Comparator {
    final SocketManager owner;

    TaskComparator(SocketManager socketManager) {
        this.owner = socketManager;
    }

    // Orders by timeout plus start time; null tasks sort last.
    public int compareTasks(TimedSocketTask first, TimedSocketTask second) {
        if (first == null) {
            return 1;
        }
        if (second == null) {
            return -1;
        }
        // Sum of timeoutSeconds and startTime as scheduleTask set it; e.g. 30 + 1000 = 1030 sorts
        // after 20 + 1005 = 1025.
        long firstValue = ((long) first.timeoutSeconds) + first.startTime;
        long secondValue = ((long) second.timeoutSeconds) + second.startTime;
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
