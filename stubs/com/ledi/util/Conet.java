/*
 * Stand-in for the Ledi SDK's session holder (outside code).
 */
package com.ledi.util;

public class Conet {
    public static String sid;
}
