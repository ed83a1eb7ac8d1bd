/* Stand-in for the push SDK's service packet (outside code): its id. */
package com.igexin.push.protocol.packet;

public class ServicePacket {
    public long id;
}
