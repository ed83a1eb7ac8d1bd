/* Stand-in for the push SDK's re-probe of one address (outside code): whether it runs and its delay. */
package com.igexin.push.detect;

public class RetryTask {
    public boolean running = true;
    public long delay = DetectConfig.defaultInterval;

    public void stop() {
        running = false;
    }

    public void restart() {
        running = true;
    }

    public void resetDelay(boolean longer) {
        delay = longer ? DetectConfig.defaultInterval : DetectConfig.defaultTimeout;
    }
}
