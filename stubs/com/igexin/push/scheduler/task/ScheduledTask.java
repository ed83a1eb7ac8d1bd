/* Stand-in for the push SDK's delayed task (outside code): a timed task that waits its delay before it runs. */
package com.igexin.push.scheduler.task;

public abstract class ScheduledTask extends com.igexin.timing.task.ScheduledTask {
    private final long delay;

    public ScheduledTask(long delay) {
        super(0);
        this.delay = delay;
    }

    @Override
    public void begin() {
        super.begin();
        try {
            Thread.sleep(Math.max(0, delay));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
