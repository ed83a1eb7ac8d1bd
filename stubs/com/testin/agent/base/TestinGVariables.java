/*
 * Stand-in for the crash agent's globals (outside code): the collectors it shares.
 */
package com.testin.agent.base;

import com.testin.agent.info.DeviceInfoCollector;
import com.testin.agent.info.ThreadInfoCollector;

public class TestinGVariables {
    private static final TestinGVariables instance = new TestinGVariables();

    private final DeviceInfoCollector deviceInfoCollector = new DeviceInfoCollector();
    private final ThreadInfoCollector threadInfoCollector = new ThreadInfoCollector();

    public static TestinGVariables getInstance() {
        return instance;
    }

    public DeviceInfoCollector getDeviceInfoCollector() {
        return deviceInfoCollector;
    }

    public ThreadInfoCollector getThreadInfoCollector() {
        return threadInfoCollector;
    }
}
