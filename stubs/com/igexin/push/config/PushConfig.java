/* Stand-in for the push SDK's settings (outside code): the database name and the route detection times. */
package com.igexin.push.config;

public class PushConfig {
    public static String dbName = "pushsdk.db";
    public static long detectTimeout = 10000;
    public static long detectInterval = 600000;
}
