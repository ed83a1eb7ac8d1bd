/*
 * Stand-in for the Alipay security module's string helper (outside code).
 */
package com.alipay.security.mobile.module.commonutils;

public class CommonUtils {
    public static String getNonNullString(String text) {
        return text == null ? "" : text;
    }
}
