/* Stand-in for the push SDK's connection event (outside code): the step it asks for. */
package com.igexin.push.connection;

import com.igexin.push.core.ConnectAction;

public class ConnectEvent {
    public ConnectAction action;

    public void setAction(ConnectAction action) {
        this.action = action;
    }
}
