/* Stand-in for the push SDK's probe callback (outside code). */
package com.igexin.push.detect;

public interface DetectCallback {
    void onDetectFinish(DetectTask task);

    void onDetectResult(DetectResult result, DetectTask task);
}
