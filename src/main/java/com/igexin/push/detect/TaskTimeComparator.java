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
     * @return o1 与 o2 执行时间之差 (截断为 int)
     */
    public int compareTime(DetectTask o1, DetectTask o2) {
        // Orders tasks by getTime() ascending, so a task with an earlier time sorts first; equal
        // times compare as 0.
        long o1_time = o1.getTime();
        long o2_time = o2.getTime();
        return (int) (o1_time - o2_time);
    }

}
