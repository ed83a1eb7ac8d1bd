/*
 * Drives nine more channels through the Lua-facing steps of ChannelJobs. Each test launches with a
 * channel id and name/value metadata, then checks the codes that init, login, charge, switch and
 * exit return, or the state of a channel SDK object. The four tests named "...Needs..." each leave
 * out, zero or empty one setting and expect init to fail with -1. stopServer halts the platform
 * server after every test.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.ChannelJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import com.lion.ccpay.sdk.Stats;

import org.cocos2dx.lua.GameLauncher;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The channels of "Channels 7", each through CommonSdkManger. */
@RunWith(RobolectricTestRunner.class)
public class Channels7Test {
    /**
     * Runs after each test, whatever its outcome, so no server carries over into the next test.
     */
    @After
    public void stopServer() {
        GameLauncher.server.stop();
    }

    @Test
    public void ccpay() throws Exception {
        launch(CommonSdkChanleId.CC_SDK);
        initLoginChargeRole("ccpay");
        // The SDK's Stats is checked as resumed only after the game reports loadGameComplete.
        GameLauncher.callLua("loadGameComplete");
        assertTrue(Stats.isResumed());
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
        Channels1Test.ownExitDialog();
    }

    @Test
    public void doudou() throws Exception {
        launch(CommonSdkChanleId.DOUDOU, "3KWAN_AppId", "45");
        initLoginChargeRole("doudou");
        assertEquals("a switch signs out and in again", 0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(2, login(null).getInt("code"));
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
    }

    @Test
    public void doudouNeedsItsAppId() throws Exception {
        // An AppId of 0 is refused at init, the same rule the lewan test checks.
        launch(CommonSdkChanleId.DOUDOU, "3KWAN_AppId", "0");
        assertEquals(-1, lua("initOnFinish").getInt("code"));
    }

    @Test
    public void gfan() throws Exception {
        launch(CommonSdkChanleId.JIFENG);
        initLoginChargeRole("gfan");
        assertEquals("switch account", 0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
        Channels1Test.ownExitDialog();
    }

    @Test
    public void jd() throws Exception {
        // This channel takes three settings; jdNeedsItsKeys drops the Appkey to show that init
        // depends on it.
        launch(CommonSdkChanleId.JDKJ, "3KWAN_CPID", "cp1", "3KWAN_AppId", "73", "3KWAN_Appkey", "k1");
        initLoginChargeRole("jdkj");
        assertEquals("switch account", 0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
    }

    @Test
    public void jdNeedsItsKeys() throws Exception {
        // Only the Appkey is missing here, and that alone fails init.
        launch(CommonSdkChanleId.JDKJ, "3KWAN_CPID", "cp1", "3KWAN_AppId", "73");
        assertEquals(-1, lua("initOnFinish").getInt("code"));
    }

    @Test
    public void guangSu() throws Exception {
        launch(CommonSdkChanleId.GS, "3KWAN_AppId", "27");
        initLoginChargeRole("gs");
        assertEquals("a switch signs out and in again", 0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
        Channels1Test.ownExitDialog();
    }

    @Test
    public void muzhiwan() throws Exception {
        launch(CommonSdkChanleId.Mzw, "3KWAN_MzwAppKey", "mk");
        initLoginChargeRole("muzhiwan");
        assertEquals("switch account", 0, next("loginOnFinish", "showReLogionView").getInt("code"));
        // The last order seen by the platform server carries uid "mzw-player1". The user comes
        // from the channel's token, not from the raw player name.
        assertEquals("the user its token names", "mzw-player1", GameLauncher.server.lastPlatformCall("order").get("uid"));
        assertEquals(2, login(null).getInt("code"));
        Channels1Test.ownExitDialog();
    }

    @Test
    public void qmzs() throws Exception {
        // QmzsData holds two pipe-separated fields; qmzsNeedsItsKeys leaves the second one empty.
        launch(CommonSdkChanleId.QMZS, "3KWAN_QmzsData", "dev1|g1");
        initLoginChargeRole("qmzs");
        // A second login while already signed in still answers 0.
        assertEquals("signed in still", 0, login("player1").getInt("code"));
        // The switch answers on ReloginOnFinish with code 4, and a loginOnFinish with 0 follows
        // it.
        assertEquals(4, next("ReloginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(0, lua("loginOnFinish").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
    }

    @Test
    public void qmzsNeedsItsKeys() throws Exception {
        // An empty second field is enough to fail init with -1.
        launch(CommonSdkChanleId.QMZS, "3KWAN_QmzsData", "dev1|");
        assertEquals(-1, lua("initOnFinish").getInt("code"));
    }

    @Test
    public void ucLoadsItsPlugInAndSignsIn() throws Exception {
        // Its pay result is only logged: the game hears the order, not the payment.
        launch(CommonSdkChanleId.UC, "3KWAN_KeyIdUC", "13|1", "3KWAN_CPID", "5");
        assertEquals(0, lua("initOnFinish").getInt("code"));
        assertEquals(2, login(null).getInt("code"));
        assertEquals(0, login("player1").getInt("code"));
        // The session the channel hands back names the player, so the server's login call carries
        // a session containing "-player1".
        assertTrue(GameLauncher.server.lastPlatformCall("login").get("session").contains("-player1"));
        // This channel's charge goes through the silent path, which must name it "uc".
        assertEquals("uc", Channels4Test.silentCharge());
        roleData("uc");
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
    }

    @Test
    public void ucNeedsItsCpId() throws Exception {
        launch(CommonSdkChanleId.UC, "3KWAN_KeyIdUC", "13|1");
        assertEquals(-1, lua("initOnFinish").getInt("code"));
    }

    @Test
    public void zengame() throws Exception {
        launch(CommonSdkChanleId.ZENGAME, "3KWAN_AppId", "128");
        initLoginChargeRole("zen");
        assertEquals("a new session", 0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
        // After the cancelled login the switch finds no session to renew and fails with -1, unlike
        // the switch above.
        assertEquals("no new session", -1, next("loginOnFinish", "showReLogionView").getInt("code"));
        Channels1Test.ownExitDialog();
    }
}
