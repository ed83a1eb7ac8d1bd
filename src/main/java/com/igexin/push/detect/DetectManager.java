/*
 * Picks and drives a network route detector based on whether the device is on Wi-Fi or mobile, as
 * a lazily created singleton. Each public operation asks getCurrentDetector for the WifiDetector
 * or MobileNetDetector instance. getCurrentDetector also compares that detector's type with the
 * last recorded static networkType and stops the other detector's detection when the network
 * switched. The static xfrListOnly flag, loaded from SDKUrlConfig in the constructor and again in
 * onXfrChanged, gates the rest: when it is true, no detection is scheduled and the address comes
 * straight from the first xfr entry.
 */
package com.igexin.push.detect;

import com.igexin.base.core.log.Logger;
import com.igexin.core.base.scheduler.TaskScheduler;
import com.igexin.push.config.SDKUrlConfig;
import com.igexin.push.util.NetworkUtils;


/**
 * 网络线路 检测 管理类
 */
public class DetectManager {

    /**
     * Created on the first getInstance call; the constructor sets xfrListOnly and the initial
     * networkType as side effects.
     */
    private static DetectManager instance;

    /**
     * True when the xfr list holds a single entry; scheduleDetect, resetDetectDelay,
     * getDetectAddress and onXfrChanged all branch on it.
     */
    public static boolean xfrListOnly;

    /**
     * Last network type seen; getCurrentDetector compares against it to spot a Wi-Fi/mobile
     * switch, then overwrites it.
     */
    private static NetworkType networkType;

    private DetectManager() {
        loadXfrListFlag();

        boolean wifi = NetworkUtils.isWifi();
        // Seeds networkType, so the first getCurrentDetector call reports a switch only if the
        // network changed after construction.
        networkType = (wifi ? NetworkType.WIFI : NetworkType.MOBILE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized DetectManager getInstance() {
        if (instance == null) {
            instance = new DetectManager();
        }
        return instance;
    }

    public void loadXfrListFlag() {
        // xfr列表只有一个ip时, 不进行探测
        xfrListOnly = SDKUrlConfig.realXfrListIsOnly();
    }

    /**
     * 启动探测
     */
    public void scheduleDetect() {
        if (!xfrListOnly) {
            Logger.log("2.82.8_DetectManager|xfr list len > 1, need detect, start 1h recycle detect time task ########");
            // Schedules the DetectTimerTask singleton; onXfrChanged stops that same task when the
            // list shrinks to one entry.
            TaskScheduler.getInstance().schedule(DetectTimerTask.getInstance(), false, true);
        } else {
            Logger.log("2.82.8_DetectManager|xfr list len = 1, need't detect ########");
        }
    }

    /**
     * 执行探测
     */
    public void runDetect() {
        // 获取netInfo, 获取detec控制类
        try {
            // Catching Throwable means any failure in choosing or running the detector is only
            // logged and never reaches the caller.
            BaseDetector detector = getCurrentDetector();
            detector.detect();
        } catch (Throwable e) {
            Logger.log("2.8_DetectManager|" + e.toString());
        }
    }

    /**
     * 获取探测线程池
     */
    public DetectPool getDetectPool() {
        // Unlike the other methods, this ignores xfrListOnly and catches nothing; it returns the
        // pool of whichever detector matches the current network.
        BaseDetector detector = getCurrentDetector();
        return detector.pool;
    }

    /**
     * 重置探测延迟时间
     */
    public boolean resetDetectDelay() {

        // A single-entry list always yields false; otherwise the result is whatever the current
        // detector's needDetect reports, and the delay is reset only when that is true.
        if (!xfrListOnly) {
            BaseDetector detector = getCurrentDetector();

            boolean needDetect = detector.needDetect();
            if (!needDetect) {
                Logger.log("2.8_DetectManager|startDetect detect = false, return !!!");
                return false;
            } else {
                Logger.log("2.8_DetectManager|network changed detect = true, reset detect delay");
                detector.resetDetectDelay();
                return true;
            }
        }

        return false;
    }

    public String getDetectAddress() {
        if (xfrListOnly) {

            // Returns the first configured xfr address directly, without consulting any detector.
            return SDKUrlConfig.getXfrAddress()[0];

        } else {
            BaseDetector detector = getCurrentDetector();
            if (detector != null) {
                DetectTask bestTask = detector.getBestTask();
                // Falls through to null when the detector has no best task.
                if (bestTask != null) {
                    return bestTask.getDetectAddress();
                }
            }
        }

        return null;
    }

    /**
     * xfr地址发生变化
     */
    public void onXfrChanged() {

        // Reloaded first, so the branch below reflects the new list size.
        loadXfrListFlag();

        if (xfrListOnly) {
            // xfr服务器只有一个, 不进行探测
            Logger.log("2.8_DetectManager|xfr changed, but only 1 xfr, clear cm list, and detory all detect task");

            // 停止探测
            DetectTimerTask.getInstance().stop();
            try {
                // Clears and destroys the tasks of both detectors regardless of the current
                // network, so neither keeps tasks built for the old list.
                MobileNetDetector.getInstance().pool.setTasks(null);
                WifiDetector.getInstance().pool.setTasks(null);
                WifiDetector.getInstance().destroyTasks();
                MobileNetDetector.getInstance().destroyTasks();
                WifiDetector.getInstance().clearCmList();
            } catch (Throwable e) {
                Logger.log("2.8_DetectManager|" + e.toString());
            }

        } else {
            Logger.log("2.8_DetectManager|xfr changed, reset wifi and mobile detect, reset pool, reset db result");
            // 修改域名后，需要重新设置探测状态为最初始的状态
            try {
                // Both detectors are reset, but only the current detector's stored result is
                // reset.
                WifiDetector.getInstance().clearCmList();
                WifiDetector.getInstance().resetDetect();
                MobileNetDetector.getInstance().resetDetect();
                BaseDetector detector = getCurrentDetector();
                if (detector != null) {
                    detector.resetDbResult();
                }
            } catch (Throwable e) {
                Logger.log("2.8_DetectManager|" + e.toString());
            }
        }
    }


    /**
     * 获取当前的探测器,用于各种检测操作的实现
     *
     * @return {@link BaseDetector} 探测控制对象
     */
    public BaseDetector getCurrentDetector() {
        BaseDetector detector;
        boolean wifi = NetworkUtils.isWifi();

        if (wifi) {
            Logger.log("2.8_DetectManager|wifi state");
            detector = WifiDetector.getInstance();
        } else {
            Logger.log("2.8_DetectManager|mobile state");
            detector = MobileNetDetector.getInstance();
        }

        // The detector's type always matches the Wi-Fi check above, so this only fires when the
        // network differs from the last call. Example: the last call saw MOBILE and the device is
        // now on Wi-Fi, so MobileNetDetector.stopDetect runs and networkType becomes WIFI.
        NetworkType current = detector.getNetworkType();
        if (current != networkType) {
            if (current == NetworkType.WIFI) {
                Logger.log("2.8_DetectManager|network changed, mobile --> wifi, stop mobile detect");
                MobileNetDetector.getInstance().stopDetect();
            } else if (current == NetworkType.MOBILE) {
                Logger.log("2.8_DetectManager|network changed, wifi --> mobile, stop wifi detect");
                WifiDetector.getInstance().stopDetect();
            }
        }
        // Updated on every call, so one network switch stops the old detector only once.
        networkType = current;
        return detector;
    }
}
