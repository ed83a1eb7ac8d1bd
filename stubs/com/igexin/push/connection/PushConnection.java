/* Stand-in for the push SDK's connection to its server (outside code): it keeps what it was given to send and whether it is down. */
package com.igexin.push.connection;

import com.igexin.push.protocol.packet.ServicePacket;

import java.util.LinkedHashMap;
import java.util.Map;

public class PushConnection {
    /** The packets to send, by key. */
    public final Map<String, ServicePacket> sent = new LinkedHashMap<String, ServicePacket>();
    public volatile boolean disconnected;

    public void send(String key, ServicePacket packet, boolean now) {
        sent.put(key, packet);
    }

    public void setDisconnected(boolean disconnected) {
        this.disconnected = disconnected;
    }
}
