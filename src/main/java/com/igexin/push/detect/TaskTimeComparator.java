/*
 * Orders DetectTasks by ascending getTime, earliest first, with equal times comparing as 0;
 * compare delegates to compareTime.
 */
package com.igexin.push.detect;

import java.util.Comparator;

/**
 * 根据任务执行时间的先后顺序排
 */
class TaskTimeComparator implements Comparator<DetectTask> {

    final DetectPool pool;

    TaskTimeComparator(DetectPool pool) {
        this.pool = pool;
    }


    @Override
    public int compare(DetectTask o1, DetectTask o2) {
        return compareTime(o1, o2);
    }

    /**
     * @return o1 执行时间早于 o2 为负, 晚于为正, 相同为 0
     */
    public int compareTime(DetectTask o1, DetectTask o2) {
        long o1_time = o1.getTime();
        long o2_time = o2.getTime();
        // Example: times 5 and 3 give a positive result, so the task at time 3 sorts first.
        return Long.compare(o1_time, o2_time);
    }

}
