/*
 * Mobile-network detector singleton, built from the CoreState mobile source and result, that
 * serves as its own DetectCallback. onDetectResult handles each finished task. It looks up the
 * RetryTask for the task's address and marks the task finished. On success it restarts that retry
 * task and saves the result. On failure or exception it stops the retry task while the pool still
 * holds tasks, or resets its delay once the pool is empty.
 */
package com.igexin.push.detect;

import android.text.TextUtils;

import com.igexin.base.core.log.Logger;
import com.igexin.push.core.CoreState;

/**
 * 移动网络，网络线路探测类
 */
public class MobileNetDetector extends BaseDetector implements DetectCallback {

    private static MobileNetDetector instance;

    private MobileNetDetector() {
        super(CoreState.mobileDetectSource, CoreState.mobileDetectResult);
    }

    public static synchronized MobileNetDetector getInstance() {
        if (instance == null) {
            instance = new MobileNetDetector();
        }
        return instance;
    }

    @Override
    public void onDetectFinish(DetectTask task) {
        // do nothing
    }

    /**
     * 处理探测结果: 成功则停止并重启该地址的重试任务;
     * 异常或失败时, 池中仍有任务则停止该任务, 否则重置探测延迟
     */
    @Override
    public void onDetectResult(DetectResult result, DetectTask task) {
        // A null task or an empty address returns before any state changes.
        if (task == null) {
            return;
        }
        String address = task.getAddress();
        if (TextUtils.isEmpty(address)) {
            return;
        }

        String currentTaskAddress = task.getAddress();
        RetryTask reDetectTask = findRetryTask(currentTaskAddress);
        // With no retry task for this address, onTaskFinished is never called.
        if (reDetectTask == null) {
            Logger.log("2.8_MobileNetDetector|reDetectTask is null");
            return;
        }
        onTaskFinished(task);

        // Any result other than SUCCESS, EXCEPTION or FAILED does nothing beyond onTaskFinished.
        if (result == DetectResult.SUCCESS) {
            reDetectTask.stop();
            reDetectTask.restart();
            saveResult();
            onDetectSuccess();
        } else if (result == DetectResult.EXCEPTION || result == DetectResult.FAILED) {
            // 探测结果为异常或失败时情况
            onDetectFailed();
            Logger.log("2.8_MobileNetDetector|detect" + taskInfo(task) + "failed --------");
            // The retry task is stopped only while other tasks remain in the pool; only an empty
            // pool leads to the delay reset.
            if (isPoolNotEmpty()) {
                Logger.log("2.8_MobileNetDetector|pool is not empty, detect task " + taskInfo(task) + "stop *******");
                reDetectTask.stop();
            } else {
                // reset detect task delay time
                Logger.log("2.8_MobileNetDetector|reset detect timeDelay" + taskInfo(task));
                reDetectTask.resetDelay(false);
            }

        }

    }

    @Override
    public NetworkType getNetworkType() {
        return NetworkType.MOBILE;
    }

    @Override
    public DetectCallback asCallback() {
        return this;
    }
}
