/*
 * Sends explicit broadcasts to PushReceiver and checks their effects through Robolectric shadows.
 * A payload broadcast must post an auto-cancelling notification with the JSON title and
 * description, unless AppActivity is the top activity and isForegroundShow is false. A client id
 * broadcast must appear as pushChannelId in the phone info that the launched game returns to Lua.
 */
package com.raldanex.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.Collections;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.GameLauncher;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A byte array is put as a byte array and any other value is cast to String, so another type
     * would throw ClassCastException; idling the main looper delivers the broadcast before the
     * method returns.
     */
    private void push(int action, String key, Object value) {
        Intent intent = new Intent().setClass(app, PushReceiver.class).putExtra("action", action);
        if (value instanceof byte[]) {
            intent.putExtra(key, (byte[]) value);
        } else {
            intent.putExtra(key, (String) value);
        }
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size();
    }

    @Test
    public void payloadShowsNotificationUnlessHiddenInForeground() throws Exception {
        push(10001, "payload", "{\"title\":\"t\",\"description\":\"d\",\"isForegroundShow\":false}".getBytes());
        assertEquals(1, notifications());
        // The notification is expected under id 1.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1);
        assertEquals("t", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("d", shown.extras.getString(Notification.EXTRA_TEXT));
        // FLAG_AUTO_CANCEL must be set so that a tap dismisses the notification.
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Making AppActivity the top task's activity is what puts the app in the foreground for
        // the receiver's check.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, AppActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(top));
        push(10001, "payload", "{\"title\":\"t\",\"description\":\"d\",\"isForegroundShow\":false}".getBytes());
        assertEquals(0, notifications());
        push(10001, "payload", "{\"title\":\"t\",\"description\":\"d\",\"isForegroundShow\":true}".getBytes());
        assertEquals(1, notifications());
    }

    @Test
    public void clientIdGoesIntoThePhoneInfo() throws Exception {
        // The phone info comes from the launched game, so the server is started and the game
        // launched before the client id arrives.
        GameLauncher.startServer(0);
        GameLauncher.launch();
        push(10002, "clientid", "cid-42");
        JSONObject info = new JSONObject((String) GameLauncher.callLua("getPhoneInfo"));
        assertEquals("cid-42", info.getString("pushChannelId"));
        GameLauncher.server.stop();
    }
}
