/*
 * Robolectric tests for a second group of channel adapters, each started with ChannelJobs.launch
 * and driven through Lua calls. Channels that report every step run the shared initLoginChargeRole
 * sequence. Where an SDK stays silent about init, a charge or a login, the test instead waits for
 * the server request the step produces. One test finds a login dialog's buttons by resource name
 * and clicks them, then reads the resulting loginOnFinish. Teardown stops the server after each
 * test.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.ChannelJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import com.jiubang.game2324.Game2324Manager;
import com.release.sdk.publicUtils.GSYSDK;
import com.youku.gamesdk.act.YKPlatform;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.GameLauncher;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/** The channels of "Channels 2", each through CommonSdkManger. */
@RunWith(RobolectricTestRunner.class)
public class Channels2Test {
    @After
    public void stopServer() {
        GameLauncher.server.stop();
    }

    @Test
    public void youku() throws Exception {
        launch(CommonSdkChanleId.YOUKU, "3KWAN_YouKuData", "yk1|appkey1");
        initLoginChargeRole("yk");
        // The float view must be up once the shared sequence completes.
        assertTrue(YKPlatform.isFloatShown());
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
    }

    @Test
    public void ajb() throws Exception {
        launch(CommonSdkChanleId.ANJUBAO);
        initLoginChargeRole("ajb");
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        // Backing out of a login yields -1 for this channel.
        assertEquals(-1, login(null).getInt("code"));
    }

    @Test
    public void ch() throws Exception {
        // Its SDK tells neither init nor an unpaid charge: the game hears a login and a payment.
        launch(CommonSdkChanleId.CAOHUA);
        // No initOnFinish is read, and the login comes first.
        assertEquals(0, login("player1").getInt("code"));
        assertEquals("ch", GameLauncher.server.lastPlatformCall("login").get("channel"));
        // With the paid flag set, the charge ends at 0, and its order request carries this
        // channel's tag.
        StandIn.paid = true;
        assertEquals(0, next("chargeOnFinish", CHARGE).getInt("code"));
        assertEquals("ch", GameLauncher.server.lastPlatformCall("order").get("channel"));
        GameLauncher.callLua("initSDKExtendData" + ROLE);
        assertTrue(GameLauncher.waitFor(() -> GameLauncher.server.lastPlatformCall("role") != null, 10000));
        Channels1Test.ownExitDialog();
    }

    @Test
    public void gsy() throws Exception {
        launch(CommonSdkChanleId.GaoShouYou);
        initLoginChargeRole("gsy");
        assertTrue(GameLauncher.waitFor(() -> GameLauncher.server.lastPlatformCall("pay") != null, 10000));
        // The SDK order id in the pay request must start with the tag written twice.
        assertTrue(GameLauncher.server.lastPlatformCall("pay").get("sdk_order_id").startsWith("gsy-gsy-"));
        GameLauncher.callLua("loadGameComplete");
        assertTrue(GSYSDK.getInstance().isFloatShown());
        Channels1Test.ownExitDialog();
    }

    @Test
    public void jiubang() throws Exception {
        launch(CommonSdkChanleId.GAME3G);
        // Without a CPID setting, init fails with -1.
        assertEquals("no cp id", -1, lua("initOnFinish").getInt("code"));
        GameLauncher.server.stop();
        // With both CPID and AppId present, the same channel initialises.
        launch(CommonSdkChanleId.GAME3G, "3KWAN_CPID", "5", "3KWAN_AppId", "9");
        assertEquals(0, lua("initOnFinish").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
        assertEquals(0, login("player1").getInt("code"));
        assertEquals("3g", GameLauncher.server.lastPlatformCall("login").get("channel"));
        // Its recharge result is only logged: the order is made, the game hears nothing back.
        GameLauncher.callLua(CHARGE);
        // The test only waits for the order request, because no chargeOnFinish is expected.
        assertTrue(GameLauncher.waitFor(() -> GameLauncher.server.lastPlatformCall("order") != null, 10000));
        GameLauncher.callLua("initSDKExtendData" + ROLE);
        assertTrue(GameLauncher.waitFor(() -> GameLauncher.server.lastPlatformCall("role") != null, 10000));
        GameLauncher.callLua("loadGameComplete");
        assertTrue(Game2324Manager.getInstance().isFloatbarShown());
    }

    @Test
    public void sy07073VerifiesAtItsOwnServerFirst() throws Exception {
        launch(CommonSdkChanleId.SDK_07073, "3KWAN_AppId", "3");
        initLoginChargeRole("07073");
        // At least one recorded request must have a path starting with /index.php/User/v4.
        assertTrue(GameLauncher.server.requests().stream().anyMatch(r -> r.startsWith("/index.php/User/v4")));
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
    }

    @Test
    public void youZiDrivesTheU7Screens() throws Exception {
        launch(CommonSdkChanleId.YOUZISDK, "3KWAN_KeyId", "77|clientkey");
        assertEquals(0, lua("initOnFinish").getInt("code"));
        // Backing out of the login screen yields code 2 for this channel.
        assertEquals("backed out of the U7 login", 2, login(null).getInt("code"));
        // A U7 login only keeps the account; the game hears no login from this channel.
        StandIn.account = "player1";
        // With the account set, showLoginView stores the name in UserCache, and no loginOnFinish
        // is read.
        GameLauncher.callLua("showLoginView");
        assertEquals("player1", UserCache.userName);
        GameLauncher.callLua(CHARGE);
        assertTrue(GameLauncher.waitFor(() -> GameLauncher.server.lastPlatformCall("order") != null, 10000));
        // The order uses the cached name as its uid.
        assertEquals("player1", GameLauncher.server.lastPlatformCall("order").get("uid"));
        assertEquals("youzi", GameLauncher.server.lastPlatformCall("order").get("channel"));
    }

    /** Presses a button of the YSDK login dialog. */
    private static JSONObject ysdkLogin(String luaCall, String button) throws Exception {
        // Earlier bridge calls are cleared first, so the loginOnFinish read afterwards comes from
        // this click.
        Cocos2dxLuaJavaBridge.clearCalls();
        GameLauncher.callLua(luaCall);
        // The newest dialog is the one luaCall opened; the button is looked up by its id name in
        // the app's package and then clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(dialog.getContext().getResources().getIdentifier(button, "id",
                dialog.getContext().getPackageName())).performClick();
        return lua("loginOnFinish");
    }

    @Test
    public void ysdk() throws Exception {
        launch(CommonSdkChanleId.YSDK, "3KWAN_QQGameData", "qqapp|qqkey|wxapp|wxkey");
        assertEquals(0, lua("initOnFinish").getInt("code"));
        StandIn.account = "openid1";
        // The qq button must give code 0 and a session whose login_type is qq.
        assertEquals(0, ysdkLogin("showLoginView", "kkk_qqlogin_btn").getInt("code"));
        assertEquals("ysdk", GameLauncher.server.lastPlatformCall("login").get("channel"));
        assertEquals("qq", new JSONObject(GameLauncher.server.lastPlatformCall("login").get("session")).get("login_type"));
        // While the paid flag is false, the charge ends with a negative code.
        assertTrue(next("chargeOnFinish", CHARGE).getInt("code") < 0);
        StandIn.paid = true;
        assertEquals(0, next("chargeOnFinish", CHARGE).getInt("code"));
        // Once paid, some request containing ac=pay_ must reach the server within 10000 ms.
        assertTrue(GameLauncher.waitFor(() -> GameLauncher.server.requests().stream().anyMatch(r -> r.contains("ac=pay_")), 10000));
        GameLauncher.callLua("initSDKExtendData" + ROLE);
        assertTrue(GameLauncher.waitFor(() -> GameLauncher.server.lastPlatformCall("role") != null, 10000));
        // The role request uses the openid as its uid.
        assertEquals("openid1", GameLauncher.server.lastPlatformCall("role").get("uid"));
        // Relogin through the wx button switches login_type to wx.
        assertEquals(0, ysdkLogin("showReLogionView", "kkk_wxlogin_btn").getInt("code"));
        assertEquals("wx", new JSONObject(GameLauncher.server.lastPlatformCall("login").get("session")).get("login_type"));
        // With no account, the qq button makes the login fail with -1.
        StandIn.account = null;
        assertEquals(-1, ysdkLogin("showReLogionView", "kkk_qqlogin_btn").getInt("code"));
    }

    @Test
    public void youkuWithoutItsSettingsFailsInitAndCancelFailsLogin() throws Exception {
        launch(CommonSdkChanleId.YOUKU);
        // Without its settings, this channel fails init with -1, and a cancelled login also gives
        // -1.
        assertEquals(-1, lua("initOnFinish").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
    }
}
