/*
 * Drives eight channels of one group through the same Lua-facing steps. Each test starts the game
 * for one channel id, followed by name/value metadata pairs, and checks the codes that init,
 * login, charge, account switch and exit send back to Lua. Some tests also check what the
 * channel's own SDK object records. Shared steps come from ChannelJobs and from helpers in other
 * channel tests. GameLauncher.server is stopped after every test by stopServer, and the diyiqu
 * test also stops it between its two launches.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.ChannelJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import com.anfeng.pay.AnFengPaySDK;
import com.game.sdk.TTWSDKManager;
import com.immomo.gamesdk.api.MDKMomo;
import com.lewanduo.sdk.service.LwService;
import com.lewanduo.sdk.util.RoundView;
import com.sdklm.shoumeng.sdk.game.ShouMengSDKManager;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import org.cocos2dx.lua.GameLauncher;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** The channels of "Channels 6", each through CommonSdkManger. */
@RunWith(RobolectricTestRunner.class)
public class Channels6Test {
    /**
     * Runs after every test, passed or failed, so no test's platform server carries over into the
     * next one.
     */
    @After
    public void stopServer() {
        GameLauncher.server.stop();
    }

    /**
     * Makes a fresh 1024-bit RSA pair on each call and returns it Base64-encoded: the PKCS#8
     * private key at index 0 and the X.509 public key at index 1. Two calls give two different
     * pairs, which is how the diyiqu test builds a public key that does not match its signing key.
     */
    private static String[] keyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        return new String[] { Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()),
                Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()) };
    }

    @Test
    public void samsung() throws Exception {
        // Its pay result is only logged: the game hears the order, not the payment.
        launch(CommonSdkChanleId.Samsung_AIBEI, "3KWAN_SamsungData", "app1|" + keyPair()[0] + "|pub|a|b");
        assertEquals(0, lua("initOnFinish").getInt("code"));
        // A cancelled login, passed as null, fails with -1 before a named player signs in.
        assertEquals(-1, login(null).getInt("code"));
        assertEquals(0, login("player1").getInt("code"));
        // The charge goes through the silent path shared with Channels4Test, which must report
        // this channel's name.
        assertEquals("samsung", Channels4Test.silentCharge());
        roleData("samsung");
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
    }

    @Test
    public void diyiquPaysOnlyWithAVerifiedSign() throws Exception {
        String[] keys = keyPair();
        // The first launch gets a matching pair: keys[0] signs and keys[1] verifies.
        launch(CommonSdkChanleId.DIYIQU_AB, "3KWAN_AppId", "9", "3KWAN_Appkey", keys[0], "3KWAN_GamePublicKey", keys[1],
                "3KWAN_Wares_ID", "3");
        initLoginChargeRole("diyiqu");
        assertEquals("switch account", 0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
        // Stops the first launch's server before the same channel is launched again; this is the
        // step the @After otherwise runs once per test.
        GameLauncher.server.stop();
        // keyPair()[1] is the public half of a brand-new pair, so it cannot verify anything signed
        // with keys[0].
        launch(CommonSdkChanleId.DIYIQU_AB, "3KWAN_AppId", "9", "3KWAN_Appkey", keys[0], "3KWAN_GamePublicKey",
                keyPair()[1], "3KWAN_Wares_ID", "3");
        assertEquals(0, login("player1").getInt("code"));
        // Payment is marked as made, so the -2 below comes from the signature check and not from
        // an unpaid order.
        StandIn.paid = true;
        assertEquals("another key's sign is not believed", -2, next("chargeOnFinish", CHARGE).getInt("code"));
    }

    @Test
    public void zhuoyou() throws Exception {
        launch(CommonSdkChanleId.ZhuoYi);
        initLoginChargeRole("zysc");
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
        Channels1Test.ownExitDialog();
    }

    @Test
    public void anFeng() throws Exception {
        launch(CommonSdkChanleId.ANFAN, "3KWAN_RealAppid", "af1");
        initLoginChargeRole("anfan");
        assertEquals("switch account", 0, next("loginOnFinish", "showReLogionView").getInt("code"));
        // The float ball is checked right after the switch. The role name "hero" from the shared
        // role step arrives later, so it is polled for up to 5 s.
        assertTrue(AnFengPaySDK.getInstance().hasFloatBall());
        assertTrue(GameLauncher.waitFor(() -> "hero".equals(AnFengPaySDK.getInstance().getRoleName()), 5000));
        // On this channel a null login gives 2 rather than -1, and the exit callback that follows
        // ends the game.
        assertEquals(2, login(null).getInt("code"));
        assertEquals("its logout ends the game", 0, next("exitViewOnFinish", "exitApp").getInt("code"));
    }

    @Test
    public void ddlg() throws Exception {
        launch(CommonSdkChanleId.DianDianLeGou);
        initLoginChargeRole("ddlg");
        assertEquals("switch account", 0, next("loginOnFinish", "showReLogionView").getInt("code"));
        // The float view is checked only after the game reports loadGameComplete.
        GameLauncher.callLua("loadGameComplete");
        assertTrue(TTWSDKManager.getInstance(null).isFloatViewShown());
        assertEquals(-1, login(null).getInt("code"));
        Channels1Test.ownExitDialog();
    }

    @Test
    public void lewan() throws Exception {
        launch(CommonSdkChanleId.LEWAN, "3KWAN_AppId", "46");
        initLoginChargeRole("lewan");
        assertEquals("switch account", 0, next("loginOnFinish", "showReLogionView").getInt("code"));
        // The role reaches LwService only after some delay, so the test polls up to 5 s before
        // reading the "roleName" entry of its map.
        assertTrue(GameLauncher.waitFor(() -> LwService.getInstance().getRole() != null, 5000));
        assertEquals("hero", LwService.getInstance().getRole().get("roleName"));
        GameLauncher.callLua("loadGameComplete");
        assertTrue("the float button shows once signed in", RoundView.getInstance(null).isShown());
        assertEquals(2, login(null).getInt("code"));
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
    }

    @Test
    public void lewanNeedsItsAppId() throws Exception {
        // An AppId of 0 is treated as missing, so init is refused.
        launch(CommonSdkChanleId.LEWAN, "3KWAN_AppId", "0");
        assertEquals(-1, lua("initOnFinish").getInt("code"));
    }

    @Test
    public void moMoRunsThroughItsActivity() throws Exception {
        launch(CommonSdkChanleId.MOMO);
        assertEquals(0, lua("initOnFinish").getInt("code"));
        // This channel is not run through initLoginChargeRole; each step is checked on its own,
        // starting with a null login that gives 2.
        assertEquals(2, login(null).getInt("code"));
        assertEquals(0, login("player1").getInt("code"));
        // Even unpaid, the charge has already asked the platform server for an order under the
        // channel name "momo", yet it ends with a negative code.
        assertTrue("unpaid", next("chargeOnFinish", CHARGE).getInt("code") < 0);
        assertEquals("momo", GameLauncher.server.lastPlatformCall("order").get("channel"));
        // Once payment is marked, the same charge step answers 0.
        StandIn.paid = true;
        assertEquals(0, next("chargeOnFinish", CHARGE).getInt("code"));
        assertTrue(MDKMomo.defaultMDKMomo().isActive());
        assertEquals("switch account", 0, next("loginOnFinish", "showReLogionView").getInt("code"));
    }

    @Test
    public void shouMeng() throws Exception {
        launch(CommonSdkChanleId.ShouMeng);
        initLoginChargeRole("shoumeng");
        assertEquals("switch account", 0, next("loginOnFinish", "showReLogionView").getInt("code"));
        GameLauncher.callLua("loadGameComplete");
        // As with ddlg, the float is checked after loadGameComplete. A null login then gives 2,
        // and exit follows.
        assertTrue(ShouMengSDKManager.getInstance(null).isFloatShown());
        assertEquals(2, login(null).getInt("code"));
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
    }
}
