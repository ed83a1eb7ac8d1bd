/*
 * Stand-in for the push SDK's state (outside code): the mobile probes' addresses, the route servers
 * of the setting PUSH_XfrAddress as it reads when probed (so a changed list is probed anew), and the
 * results kept.
 */
package com.igexin.push.core;

import com.igexin.push.config.SDKUrlConfig;

import java.util.AbstractList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoreState {
    public static List<String> mobileDetectSource = new AbstractList<String>() {
        @Override
        public String get(int index) {
            return SDKUrlConfig.getXfrAddress()[index];
        }

        @Override
        public int size() {
            return SDKUrlConfig.getXfrAddress().length;
        }
    };
    public static Map<String, Long> mobileDetectResult = new HashMap<String, Long>();
}
