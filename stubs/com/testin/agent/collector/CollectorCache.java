/*
 * Stand-in for the crash agent's record cache (outside code): keeps what was collected.
 */
package com.testin.agent.collector;

import com.testin.agent.model.CrashData;

import java.util.ArrayList;
import java.util.List;

public class CollectorCache {
    private static final List<CrashData> records = new ArrayList<CrashData>();

    void add(CrashData data) {
        synchronized (records) {
            records.add(data);
        }
    }

    /** The records collected so far, oldest first. */
    public static List<CrashData> records() {
        synchronized (records) {
            return new ArrayList<CrashData>(records);
        }
    }
}
