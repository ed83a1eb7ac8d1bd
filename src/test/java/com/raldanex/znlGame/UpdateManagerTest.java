/*
 * Runs UpdateManager's check on a plain activity holding the inflated znl_update layout, and
 * expects it to call back the launch runnable and to have queried the server for the APK version
 * with platform and channel 0.
 */
package com.raldanex.znlGame;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.lua.GameLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    @Test
    public void checksInTheGivenViewThenLaunches() throws Exception {
        GameLauncher.startServer(0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = LayoutInflater.from(activity).inflate(
                ZnlSdkManger.getInstance().getLayoutResourceId(activity, "znl_update"), null);
        AtomicBoolean launched = new AtomicBoolean();

        UpdateManager.getInstance().init(view, activity);
        UpdateManager.getInstance().startCheck(() -> launched.set(true));

        assertTrue(GameLauncher.waitFor(launched::get, 20000));
        // startServer(0) writes 0 as the manifest's platform channel id; the request list is also
        // the failure message, so a mismatch shows what was actually sent.
        assertTrue(GameLauncher.server.requests().toString(), GameLauncher.server.requests()
                .contains("/gcol/?service=ApkVersion.GetApkVersion&plat_id=0&channel_id=0"));
        GameLauncher.server.stop();
    }
}
