/* Stand-in for the push SDK's connection states (outside code). */
package com.igexin.push.core;

public enum ConnectState {
    init, prepare, active, passive
}
