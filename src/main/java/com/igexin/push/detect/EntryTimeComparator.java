/*
 * Orders address-keyed map entries by the ascending getTime of their DetectTask values, so a
 * sorted entry list starts with the earliest task.
 */
package com.igexin.push.detect;

import java.util.Comparator;
import java.util.Map;

/**
 * 按任务执行时间从小到大排
 */
class EntryTimeComparator implements Comparator<Map.Entry<String, DetectTask>> {

    final BaseDetector detector;

    EntryTimeComparator(BaseDetector detector) {
        this.detector = detector;
    }

    @Override
    public int compare(Map.Entry<String, DetectTask> o1, Map.Entry<String, DetectTask> o2) {
        return compareEntryTime(o1, o2);
    }

    /**
     * @return o1 执行时间早于 o2 为负, 晚于为正, 相同为 0
     */
    public int compareEntryTime(Map.Entry<String, DetectTask> o1, Map.Entry<String, DetectTask> o2) {
        long o1_time = o1.getValue().getTime();
        long o2_time = o2.getValue().getTime();
        // Long.compare avoids the overflow that subtracting two long times could cause.
        return Long.compare(o1_time, o2_time);
    }

}
