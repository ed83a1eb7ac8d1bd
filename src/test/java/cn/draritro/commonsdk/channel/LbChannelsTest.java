/*
 * Checks one channel and the two channels that reuse its adapter. It runs the shared jobs once in
 * full, checks that logins reach the platform server under each channel's own name, and checks a
 * cancelled login. stopServer halts the server after each test.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.ChannelJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import org.cocos2dx.lua.GameLauncher;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/** LB and the channels built on its adapter, Diandian and Moli. */
@RunWith(RobolectricTestRunner.class)
public class LbChannelsTest {
    @After
    public void stopServer() {
        GameLauncher.server.stop();
    }

    @Test
    public void lbJobs() throws Exception {
        launch(CommonSdkChanleId.LieBao);
        initLoginChargeRole("lb");
        // The switch's msg is itself a JSON string, whose userId names the signed-in player.
        JSONObject switched = next("loginOnFinish", "showReLogionView");
        assertEquals("player1", new JSONObject(switched.getString("msg")).getString("userId"));
        GameLauncher.callLua("loadGameComplete");
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
        // Exiting this channel kills the app's own process, which ShadowProcess records for the
        // check.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void diandianAndMoliLoginUnderTheirNames() throws Exception {
        launch(CommonSdkChanleId.DianDian);
        assertEquals(0, login("player1").getInt("code"));
        assertEquals("diandian", GameLauncher.server.lastPlatformCall("login").get("channel"));
        // The first channel's server is stopped before the second channel is launched.
        GameLauncher.server.stop();

        launch(CommonSdkChanleId.MoLi);
        assertEquals(0, login("player1").getInt("code"));
        assertEquals("moli", GameLauncher.server.lastPlatformCall("login").get("channel"));
    }

    @Test
    public void cancelledLoginFails() throws Exception {
        launch(CommonSdkChanleId.LieBao);
        assertEquals(-1, login(null).getInt("code"));
    }
}
