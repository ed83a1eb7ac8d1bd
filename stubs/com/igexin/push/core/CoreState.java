/* Stand-in for the push SDK's state (outside code): the mobile probes' addresses and the results kept. */
package com.igexin.push.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoreState {
    public static List<String> mobileDetectSource = new ArrayList<String>();
    public static Map<String, Long> mobileDetectResult = new HashMap<String, Long>();
}
