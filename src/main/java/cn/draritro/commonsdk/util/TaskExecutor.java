/*
 * Process-wide runner that hands Runnables to a cached thread pool, which creates threads on
 * demand and reuses idle ones.
 */
package cn.draritro.commonsdk.util;

import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static TaskExecutor instance = null;
    ExecutorService executor = null;

    private Timer timer;
    private TimeoutTask timeoutTask;

    private TaskExecutor() {
        executor = Executors.newCachedThreadPool();

        timer = new Timer();
        timeoutTask = new TimeoutTask(this);

    }

    /**
     * Creation is lazy and synchronized, so concurrent first calls still build one instance.
     */
    public synchronized static TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        // Null runnables are ignored rather than passed to the pool.
        if (runnable != null) {
            executor.execute(runnable);
        }
    }


}
