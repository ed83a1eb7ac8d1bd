/*
 * Marks the app's own process as foreground in the shadowed ActivityManager, then checks that
 * ForegroundHelper reports it as foreground. It also checks that init records one collector entry
 * describing that state with device, thread and environment info, and that a later startCollector
 * adds no second entry.
 */
package com.testin.agent.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForegroundHelperTest {
    @Test
    public void collectsOnceWithTheRecordedForegroundState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        // The process name must equal the package name for this entry to describe the app itself.
        process.processName = app.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));

        assertTrue(ForegroundHelper.isForeground(app));
        // updateForegroundState is expected to return false here even though the app is in the
        // foreground.
        assertFalse(ForegroundHelper.updateForegroundState(app));
        assertTrue(ForegroundHelper.init(app));
        assertEquals(1, CollectorCache.records().size());
        JSONObject data = new JSONObject(CollectorCache.records().get(0).toString());
        assertEquals(1, data.getInt("stateCode"));
        assertEquals("foreground", data.getString("contextExtra"));
        assertEquals(app.getPackageName(), data.getString("contextInfo"));
        assertTrue(new JSONObject(data.getString("deviceInfo")).has("model"));
        assertTrue(new JSONObject(data.getString("threadInfo")).getInt("count") > 0);
        assertTrue(new JSONObject(data.getString("envInfo")).has("locale"));

        // After init has collected, startCollector must leave the cache at one record.
        ForegroundHelper.startCollector(app);
        assertEquals("collected once", 1, CollectorCache.records().size());
    }
}
