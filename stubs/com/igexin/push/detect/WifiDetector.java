/* Stand-in for the push SDK's wifi route prober (outside code): its own addresses and results; it keeps a cm list. */
package com.igexin.push.detect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WifiDetector extends BaseDetector implements DetectCallback {
    private static WifiDetector instance;

    public final List<String> cmList = new ArrayList<String>();

    private WifiDetector() {
        super(new ArrayList<String>(), new HashMap<String, Long>());
    }

    public static synchronized WifiDetector getInstance() {
        if (instance == null) {
            instance = new WifiDetector();
        }
        return instance;
    }

    public void clearCmList() {
        cmList.clear();
    }

    @Override
    public NetworkType getNetworkType() {
        return NetworkType.WIFI;
    }

    @Override
    public DetectCallback asCallback() {
        return this;
    }

    @Override
    public void onDetectFinish(DetectTask task) {
    }

    @Override
    public void onDetectResult(DetectResult result, DetectTask task) {
        onTaskFinished(task);
    }
}
