/* Stand-in for the push SDK's name helper (outside code): a dotted name split into parts and joined again. */
package com.igexin.codec;

public class TextUtil {
    public static String[] split(String name) {
        return name.split("\\.");
    }

    public static String join(String[] parts) {
        return String.join(".", parts);
    }
}
