/*
 * Stand-in for the push SDK's connection manager (outside code): its state, its own service
 * binding, the bindings of the other apps by key, the pending packet keys by cid and the keys
 * sent, with the accessors the connection classes call; it keeps the events, disconnects and
 * reconnects it was asked for.
 */
package com.igexin.push.connection;

import com.igexin.push.core.ConnectState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConnectionManager {
    public ConnectState state = ConnectState.init;
    public final ServiceBinding binding = new ServiceBinding();
    public final Map<String, ServiceBinding> bindings = new HashMap<String, ServiceBinding>();
    public final Map<String, List<String>> pending = new HashMap<String, List<String>>();
    public final Set<String> sentKeys = new HashSet<String>();
    public final List<ConnectEvent> events = new ArrayList<ConnectEvent>();
    public int disconnects;
    public int reconnects;

    static ConnectState access$2600(ConnectionManager manager) {
        return manager.state;
    }

    static ServiceBinding access$2700(ConnectionManager manager) {
        return manager.binding;
    }

    static Map<String, ServiceBinding> access$3200(ConnectionManager manager) {
        return manager.bindings;
    }

    static List<String> access$1500(ConnectionManager manager, String cid) {
        List<String> keys = manager.pending.get(cid);
        return keys == null ? new ArrayList<String>() : keys;
    }

    static Set<String> access$3300(ConnectionManager manager) {
        return manager.sentKeys;
    }

    public void handleEvent(ConnectEvent event) {
        events.add(event);
    }

    public void disconnect() {
        disconnects++;
    }

    public void reconnect() {
        reconnects++;
    }
}
