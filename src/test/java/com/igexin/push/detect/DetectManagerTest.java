/*
 * Checks DetectManager's route probing against real loopback sockets: one port that refuses
 * connections and one that accepts them. The main test feeds a two-entry xfr list through the
 * PUSH_XfrAddress setting, starts the detect timer, runs a probe and expects the answering address
 * to win. It then switches the shadowed network to Wi-Fi and finally narrows the list to one
 * address. The second test checks that both comparators order tasks by time when the times differ
 * by far more than an int can hold.
 */
package com.igexin.push.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.igexin.push.core.CoreState;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.cocos2dx.lua.GameLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Route detection: the route DetectManager's code picks, and what a network switch or a new xfr list does. */
@RunWith(RobolectricTestRunner.class)
public class DetectManagerTest {
    @Test
    @SuppressWarnings("deprecation")
    public void picksTheRouteThatAnswersAndFollowsTheNetworkAndTheXfrList() throws Exception {
        // Binding to port 0 and closing at once leaves a loopback port with no listener, so a
        // connect to it is refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close();
        // This server never calls accept; the OS still completes connections into its backlog of
        // 5, which lets a probe see the route as answering.
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        String refused = "socket://127.0.0.1:" + closed.getLocalPort();
        String answering = "socket://127.0.0.1:" + server.getLocalPort();
        // Entries are separated by "|" with the refused route first, so the expected pick cannot
        // come from simply taking the first entry.
        GameLauncher.setting("PUSH_XfrAddress", refused + "|" + answering);

        DetectManager manager = DetectManager.getInstance();
        manager.onXfrChanged();
        manager.scheduleDetect();
        assertTrue(DetectTimerTask.getInstance().running);
        manager.runDetect();
        assertEquals(answering, manager.getDetectAddress());
        assertTrue(CoreState.mobileDetectResult.containsKey(answering));
        assertFalse("a failed route with others left stops", MobileNetDetector.getInstance().findRetryTask(refused).running);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Making a connected Wi-Fi network active is expected to move the manager to WifiDetector
        // and stop the mobile retry tasks.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(WifiDetector.getInstance(), manager.getCurrentDetector());
        assertFalse("mobile probing stops on wifi", MobileNetDetector.getInstance().findRetryTask(answering).running);

        // With one address left, the detect timer is expected to stop and the current address to
        // stay.
        GameLauncher.setting("PUSH_XfrAddress", answering);
        manager.onXfrChanged();
        assertFalse(DetectTimerTask.getInstance().running);
        assertEquals(answering, manager.getDetectAddress());
        server.close();
    }

    @Test
    public void ordersTasksByTimeAcrossLongSpans() {
        // 0 and 1700000000000 differ by far more than Integer.MAX_VALUE (2147483647), so both
        // comparators must order by the full long value and still put the earlier task first.
        DetectTask never = new DetectTask("never");
        never.time = 0;
        DetectTask now = new DetectTask("now");
        now.time = 1700000000000L;
        assertTrue(new TaskTimeComparator(null).compare(never, now) < 0);
        assertTrue(new EntryTimeComparator(null).compare(new java.util.AbstractMap.SimpleEntry<String, DetectTask>("a", never),
                new java.util.AbstractMap.SimpleEntry<String, DetectTask>("b", now)) < 0);
    }
}
