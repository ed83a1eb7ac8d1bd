/*
 * Stand-in for the push SDK's route prober (outside code): a probe a source address, each probe a
 * TCP connect with the detect timeout; the fastest success is the best route, and the results are
 * kept in the given result map.
 */
package com.igexin.push.detect;

import com.igexin.base.core.codec.AddressParser;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseDetector {
    public final DetectPool pool = new DetectPool();
    private final List<String> source;
    private final Map<String, Long> result;
    private final Map<String, RetryTask> retries = new HashMap<String, RetryTask>();
    private final Map<String, DetectTask> finished = new HashMap<String, DetectTask>();
    private boolean needDetect = true;
    public int successes;
    public int failures;

    protected BaseDetector(List<String> source, Map<String, Long> result) {
        this.source = source;
        this.result = result;
    }

    public abstract NetworkType getNetworkType();

    public abstract DetectCallback asCallback();

    public void detect() {
        List<DetectTask> tasks = new ArrayList<DetectTask>();
        for (String address : source) {
            tasks.add(new DetectTask(address));
            if (!retries.containsKey(address)) {
                retries.put(address, new RetryTask());
            }
        }
        pool.setTasks(tasks);
        for (DetectTask task : tasks) {
            long start = System.currentTimeMillis();
            try (Socket socket = new Socket()) {
                String[] parts = AddressParser.parse(task.getAddress());
                socket.connect(new InetSocketAddress(parts[1], Integer.parseInt(parts[2])),
                        (int) DetectConfig.defaultTimeout);
                task.time = System.currentTimeMillis() - start;
                asCallback().onDetectResult(DetectResult.SUCCESS, task);
            } catch (Exception e) {
                asCallback().onDetectResult(DetectResult.FAILED, task);
            }
            asCallback().onDetectFinish(task);
        }
        needDetect = false;
    }

    public boolean needDetect() {
        return needDetect;
    }

    public void resetDetectDelay() {
        for (RetryTask retry : retries.values()) {
            retry.resetDelay(false);
        }
    }

    public DetectTask getBestTask() {
        List<Map.Entry<String, DetectTask>> entries = new ArrayList<Map.Entry<String, DetectTask>>(finished.entrySet());
        java.util.Collections.sort(entries, new EntryTimeComparator(this));
        for (Map.Entry<String, DetectTask> entry : entries) {
            if (entry.getValue().getTime() != Long.MAX_VALUE) {
                return entry.getValue();
            }
        }
        return null;
    }

    public void resetDbResult() {
        result.clear();
    }

    public void stopDetect() {
        for (RetryTask retry : retries.values()) {
            retry.stop();
        }
    }

    public void destroyTasks() {
        stopDetect();
        retries.clear();
    }

    public void resetDetect() {
        finished.clear();
        needDetect = true;
    }

    public RetryTask findRetryTask(String address) {
        return retries.get(address);
    }

    public void onTaskFinished(DetectTask task) {
        finished.put(task.getAddress(), task);
        pool.tasks.remove(task);
    }

    public void saveResult() {
        for (DetectTask task : finished.values()) {
            result.put(task.getAddress(), task.getTime());
        }
    }

    public void onDetectSuccess() {
        successes++;
    }

    public void onDetectFailed() {
        failures++;
    }

    public String taskInfo(DetectTask task) {
        return "[" + task.getAddress() + " " + task.getTime() + "ms]";
    }

    public boolean isPoolNotEmpty() {
        return !pool.tasks.isEmpty();
    }
}
