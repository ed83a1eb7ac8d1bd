/* Stand-in for the push SDK's probe pool (outside code): the probes, fastest first. */
package com.igexin.push.detect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DetectPool {
    final List<DetectTask> tasks = new ArrayList<DetectTask>();

    public void setTasks(List<DetectTask> list) {
        tasks.clear();
        if (list != null) {
            tasks.addAll(list);
        }
    }

    void sort() {
        Collections.sort(tasks, new TaskTimeComparator(this));
    }
}
