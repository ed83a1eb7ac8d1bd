/* Stand-in for the push SDK's connection steps (outside code). */
package com.igexin.push.core;

public enum ConnectAction {
    start, analyze, bind, connect, determine, connectASNL, check
}
