/*
 * Stand-in for the crash agent's collect thread (outside code): builds the record, keeps it, and
 * tells the waiting collector it is done.
 */
package com.testin.agent.collector;

public class CollectTask extends Thread {
    private final BaseCollector collector;
    private final int type;
    private final String crashToken;
    private final String extra;

    public CollectTask(BaseCollector collector, int type, String crashToken, String extra) {
        this.collector = collector;
        this.type = type;
        this.crashToken = crashToken;
        this.extra = extra;
    }

    @Override
    public void run() {
        try {
            collector.cache.add(collector.buildData(type, crashToken, extra));
        } finally {
            collector.finished = true;
        }
    }
}
