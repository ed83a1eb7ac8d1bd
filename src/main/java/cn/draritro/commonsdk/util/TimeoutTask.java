package cn.draritro.commonsdk.util;

import java.util.TimerTask;

/**
 * The timer task TaskExecutor keeps beside its timer; it is never scheduled.
 */
class TimeoutTask extends TimerTask {
    /**
     * The executor is only held here; run() never reads it.
     */
    final TaskExecutor executor;

    TimeoutTask(TaskExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void run() {
    }
}
