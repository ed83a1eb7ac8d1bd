/* Stand-in for the lewanduo SDK's time helper (outside code): the time now in the given pattern. */
package com.lewanduo.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeHelper {
    public static String getTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
