/*
 * Robolectric tests for a third group of channel adapters, each started with ChannelJobs.launch
 * and driven through Lua calls. Most tests run the shared initLoginChargeRole sequence, then check
 * the channel's relogin, exit and cancel codes; these differ by channel (0, 2, 4 or -1). Two tests
 * launch twice, first without and then with settings, stopping the server in between. Teardown
 * stops the server after each test.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.ChannelJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import org.cocos2dx.lua.GameLauncher;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** The channels of "Channels 3", each through CommonSdkManger. */
@RunWith(RobolectricTestRunner.class)
public class Channels3Test {
    @After
    public void stopServer() {
        GameLauncher.server.stop();
    }

    @Test
    public void qihoo() throws Exception {
        launch(CommonSdkChanleId.QIHU360);
        initLoginChargeRole("360");
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
        // This channel reports a cancelled login as 2, not -1.
        assertEquals("cancelled", 2, login(null).getInt("code"));
    }

    @Test
    public void bn() throws Exception {
        launch(CommonSdkChanleId.BAINA);
        initLoginChargeRole("bn");
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
        Channels1Test.ownExitDialog();
    }

    @Test
    public void bsj() throws Exception {
        launch(CommonSdkChanleId.BenShouJi);
        initLoginChargeRole("bsj");
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
    }

    @Test
    public void dangle() throws Exception {
        launch(CommonSdkChanleId.DANGLE);
        // Without its key setting, init fails with -1.
        assertEquals("no keys", -1, lua("initOnFinish").getInt("code"));
        GameLauncher.server.stop();
        // The setting packs four pipe-separated fields.
        launch(CommonSdkChanleId.DANGLE, "3KWAN_DanleKeyId", "app1|key1|merchant1|1");
        initLoginChargeRole("dangle");
        assertEquals(-1, login(null).getInt("code"));
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
    }

    @Test
    public void operate4399() throws Exception {
        launch(CommonSdkChanleId.SDK4399, "3KWAN_AppId", "4399");
        initLoginChargeRole("4399");
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
        // After the failed login just before it, a charge must end with -2.
        assertEquals("not logged in", -2, next("chargeOnFinish", CHARGE).getInt("code"));
    }

    @Test
    public void oppo() throws Exception {
        launch(CommonSdkChanleId.OPPO);
        initLoginChargeRole("oppo");
        // The role request must carry the logged-in account as its uid.
        assertEquals("player1", GameLauncher.server.lastPlatformCall("role").get("uid"));
        assertEquals(-1, login(null).getInt("code"));
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
    }

    @Test
    public void umipay() throws Exception {
        launch(CommonSdkChanleId.YOUMI, "3KWAN_KeyIdMi", "umi1|secret1");
        initLoginChargeRole("umi");
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
    }

    @Test
    public void wandou() throws Exception {
        launch(CommonSdkChanleId.WANDOUJIA);
        initLoginChargeRole("wandou");
        // A switch logs out first: the game hears the old account go (4), then the new login.
        StandIn.account = "player2";
        JSONObject relogin = next("ReloginOnFinish", "showReLogionView");
        assertEquals(4, relogin.getInt("code"));
        assertEquals("player2", new JSONObject(lua("loginOnFinish").getString("msg")).getString("userId"));
        assertEquals("cancelled", 2, login(null).getInt("code"));
    }

    @Test
    public void qihooLoginPluginLogsInThroughTheUserInfoServer() throws Exception {
        launch(CommonSdkChanleId.M360_SOCIAL_DATA);
        assertEquals(0, login("player1").getInt("code"));
        // Login first fetches user info with a token built from the account, then verifies through
        // the platform under this channel's tag.
        assertEquals("token-player1", GameLauncher.server.lastPlatformCall("user_info").get("access_token"));
        assertEquals("360socialdata", GameLauncher.server.lastPlatformCall("login").get("channel"));
        // It makes no orders: a charge ends at once as not completed.
        assertEquals(-2, next("chargeOnFinish", CHARGE).getInt("code"));
        assertNull(GameLauncher.server.lastPlatformCall("order"));
        // The API URL is pointed at a loopback port the test expects to be unreachable, so
        // fetching user info fails and the login answers -1.
        GameLauncher.setting("3KWAN_ApiUrl", "http://127.0.0.1:1/");
        assertEquals("no user info", -1, login("player2").getInt("code"));
    }
}
