/* Stand-in for the push SDK's task result callback (outside code). */
package com.igexin.timing.task.api;

public interface ResultCallback {
    void onStatus(TaskStatus status);
}
