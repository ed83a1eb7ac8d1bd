/*
 * Stand-in for the push SDK's connection manager (outside code): its state, its own service
 * binding, the bindings of the other apps by key, the pending packet keys by cid and the keys
 * sent, which the connection classes read; it keeps the events it was asked for. It
 * binds a push service through Android with its connection (its own, or another app's under a
 * key), runs a disconnect asked for after a delay as a DisconnectTask, in which each other app's
 * connection hears its service is gone, and reconnects by analyzing again (AnalyzeTask).
 */
package com.igexin.push.connection;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.igexin.codec.SessionCache;
import com.igexin.push.core.ConnectState;
import com.igexin.push.core.PushCore;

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

    /** The pending packet keys of a cid; an empty list when it has none. */
    List<String> pendingKeys(String cid) {
        List<String> keys = pending.get(cid);
        return keys == null ? new ArrayList<String>() : keys;
    }

    public void handleEvent(ConnectEvent event) {
        events.add(event);
    }

    /** Binds this app's own push service. */
    public boolean bindMsgService(Intent service) {
        return bind(service, binding, new MsgServiceConnection(this));
    }

    /** Binds another app's push service, kept under key once it accepts. */
    public boolean bindService(String key, ServiceBinding info, Intent service) {
        return bind(service, info, new AsnlServiceConnection(this, info, key));
    }

    private static boolean bind(Intent service, ServiceBinding info, ServiceConnection connection) {
        info.setServiceConnection(connection);
        return PushCore.appContext().bindService(service, connection, Context.BIND_AUTO_CREATE);
    }

    public void disconnect(long delay) {
        SessionCache.getInstance().schedule(new DisconnectTask(this, delay), true);
    }

    public void disconnect() {
        for (ServiceBinding info : new ArrayList<ServiceBinding>(bindings.values())) {
            info.getServiceConnection().onServiceDisconnected(null);
        }
    }

    public void reconnect() {
        SessionCache.getInstance().schedule(new AnalyzeTask(this, 0), true);
    }
}
