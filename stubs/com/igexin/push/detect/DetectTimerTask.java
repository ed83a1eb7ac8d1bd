/* Stand-in for the push SDK's periodic probe timer (outside code): whether it runs. */
package com.igexin.push.detect;

public class DetectTimerTask {
    private static final DetectTimerTask INSTANCE = new DetectTimerTask();

    public volatile boolean running;

    public static DetectTimerTask getInstance() {
        return INSTANCE;
    }

    public void stop() {
        running = false;
    }
}
