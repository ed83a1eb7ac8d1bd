/*
 * Stand-in for Tencent's analytics (outside code): events are sent nowhere.
 */
package com.tencent.stat;

import android.content.Context;

public class StatService {
    public static void trackCustomBeginEvent(Context context, String eventId, String... args) {
    }
}
