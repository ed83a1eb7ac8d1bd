/*
 * Robolectric tests for a fifth group of channel adapters, each started with ChannelJobs.launch
 * and driven through Lua calls. Channels that report every step run the shared initLoginChargeRole
 * sequence. Others are checked step by step: init where it exists, a cancelled and then a
 * successful login, an unpaid and then a paid charge, and role data. Each test then checks the
 * channel's relogin or exit behaviour, or the game's own exit dialog. Teardown stops the server
 * after each test.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.ChannelJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import com.android.fanyue.sdk.manage._65PayManager;
import com.anguotech.sdk.manager.AnGuoManager;
import com.anguotech.xsdk.AGPlatFormManager;

import org.cocos2dx.lua.GameLauncher;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** The channels of "Channels 5", each through CommonSdkManger. */
@RunWith(RobolectricTestRunner.class)
public class Channels5Test {
    @After
    public void stopServer() {
        GameLauncher.server.stop();
    }

    @Test
    public void qmyx() throws Exception {
        launch(CommonSdkChanleId.QMYX);
        initLoginChargeRole("qmyx");
        // A switch here reports code 1 on ReloginOnFinish.
        assertEquals(1, next("ReloginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
    }

    @Test
    public void anGuo() throws Exception {
        launch(CommonSdkChanleId.KuaiYong);
        initLoginChargeRole("kuaiyong1");
        // Waits until the SDK's last role data type is 16 after the shared sequence; exit later
        // leaves it at 17.
        assertTrue(GameLauncher.waitFor(() -> AGPlatFormManager.getInstance().lastRoleDataType() == 16, 5000));
        GameLauncher.callLua("loadGameComplete");
        assertTrue(AnGuoManager.Instance().isBubbleShown());
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
        assertEquals("the role is reported again on exit", 17, AGPlatFormManager.getInstance().lastRoleDataType());
        assertEquals("cancelled", 2, login(null).getInt("code"));
    }

    @Test
    public void ddle() throws Exception {
        launch(CommonSdkChanleId.DDLE);
        assertEquals(0, lua("initOnFinish").getInt("code"));
        assertEquals(0, login("player1").getInt("code"));
        assertEquals("ddle", GameLauncher.server.lastPlatformCall("login").get("channel"));
        // Its pay screen only says it closed: the game hears "not completed" either way.
        StandIn.paid = true;
        assertEquals(-2, next("chargeOnFinish", CHARGE).getInt("code"));
        assertEquals("ddle", GameLauncher.server.lastPlatformCall("order").get("channel"));
        roleData("ddle");
        Channels1Test.ownExitDialog();
    }

    @Test
    public void duokuHasNoSdkToRunOn() throws Exception {
        launch(CommonSdkChanleId.BAIDU);
        // Init, login and charge all fail for this channel, with -1, -1 and -2.
        assertEquals(-1, lua("initOnFinish").getInt("code"));
        assertEquals(-1, login("player1").getInt("code"));
        assertEquals(-2, next("chargeOnFinish", CHARGE).getInt("code"));
    }

    @Test
    public void huasuo() throws Exception {
        launch(CommonSdkChanleId.huasuo);
        initLoginChargeRole("huasuo");
        assertEquals(-1, login(null).getInt("code"));
        Channels1Test.ownExitDialog();
    }

    @Test
    public void jolo() throws Exception {
        launch(CommonSdkChanleId.HTC, "3KWAN_AppId", "12");
        initLoginChargeRole("jolo");
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
        Channels1Test.ownExitDialog();
    }

    @Test
    public void lenovo() throws Exception {
        launch(CommonSdkChanleId.LENOVO, "3KWAN_AppidLenovo", "realm1");
        initLoginChargeRole("lenovo");
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
    }

    @Test
    public void mango() throws Exception {
        // Its SDK gives no init result: the adapter tells the game once the SDK's init has run.
        launch(CommonSdkChanleId.MGuo);
        // Init must still answer 0.
        assertEquals(0, lua("initOnFinish").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
        assertEquals(0, login("player1").getInt("code"));
        assertEquals("mango", GameLauncher.server.lastPlatformCall("login").get("channel"));
        assertTrue(next("chargeOnFinish", CHARGE).getInt("code") < 0);
        StandIn.paid = true;
        assertEquals(0, next("chargeOnFinish", CHARGE).getInt("code"));
        roleData("mango");
        assertEquals("switch account signs in again", 0, next("loginOnFinish", "showReLogionView").getInt("code"));
    }

    @Test
    public void sina() throws Exception {
        // Its SDK tells the game no init: it hears logins, payments and its exit.
        launch(CommonSdkChanleId.SINA, "3KWAN_SinaGameAppkey", "sina_key1");
        assertEquals(-1, login(null).getInt("code"));
        assertEquals(0, login("player1").getInt("code"));
        // The setting value is sina_key1, while the session's appkey must be key1.
        assertEquals("key1", new JSONObject(GameLauncher.server.lastPlatformCall("login").get("session")).get("appkey"));
        // While the paid flag is false, the charge ends with a negative code; with it set, the
        // charge ends at 0.
        assertTrue(next("chargeOnFinish", CHARGE).getInt("code") < 0);
        StandIn.paid = true;
        assertEquals(0, next("chargeOnFinish", CHARGE).getInt("code"));
        roleData("sina");
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
    }

    @Test
    public void snowFish() throws Exception {
        // Its SDK tells the game no init: it hears logins and payments.
        launch(CommonSdkChanleId.LinYouYJ);
        assertEquals(-1, login(null).getInt("code"));
        assertEquals(0, login("player1").getInt("code"));
        assertEquals("linyouyj", GameLauncher.server.lastPlatformCall("login").get("channel"));
        assertTrue(next("chargeOnFinish", CHARGE).getInt("code") < 0);
        StandIn.paid = true;
        assertEquals(0, next("chargeOnFinish", CHARGE).getInt("code"));
        roleData("linyouyj");
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
    }

    @Test
    public void pay65() throws Exception {
        launch(CommonSdkChanleId.SDK65);
        // Without its parameter setting, init fails with -1.
        assertEquals("no parameters", -1, lua("initOnFinish").getInt("code"));
        GameLauncher.server.stop();
        launch(CommonSdkChanleId.SDK65, "3KWAN_JODOData", "p1");
        assertEquals(0, lua("initOnFinish").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
        assertEquals(0, login("player1").getInt("code"));
        assertEquals("65", Channels4Test.silentCharge());
        // After the silent charge, the pay manager's last payment must read cb.
        assertEquals("cb", _65PayManager.getInstance().lastPayment());
        roleData("65");
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        Channels1Test.ownExitDialog();
    }
}
