/* Stand-in for the push SDK's status flags (outside code). */
package com.igexin.push.core;

public class CoreStatus {
    public static boolean networkConnected;
}
