/*
 * Stand-in for the crash agent's start-up collector (outside code): one record of the app's
 * start, collected once.
 */
package com.testin.agent.collector;

import android.content.Context;

import com.testin.agent.util.AgentState;

import java.util.UUID;

public class ForegroundCollector extends BaseCollector {
    public ForegroundCollector() {
        super(null);
    }

    public void collect(Context context) {
        this.context = context;
        finished = false;
        collectAndWait(1, UUID.randomUUID().toString(), "start");
        AgentState.setCollected(context);
    }
}
