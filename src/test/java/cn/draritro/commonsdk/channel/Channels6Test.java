package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.ChannelJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import com.anfeng.pay.AnFengPaySDK;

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
    @After
    public void stopServer() {
        GameLauncher.server.stop();
    }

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
        assertEquals(-1, login(null).getInt("code"));
        assertEquals(0, login("player1").getInt("code"));
        assertEquals("samsung", Channels4Test.silentCharge());
        Channels4Test.roleData("samsung");
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
    }

    @Test
    public void diyiquPaysOnlyWithAVerifiedSign() throws Exception {
        String[] keys = keyPair();
        launch(CommonSdkChanleId.DIYIQU_AB, "3KWAN_AppId", "9", "3KWAN_Appkey", keys[0], "3KWAN_GamePublicKey", keys[1],
                "3KWAN_Wares_ID", "3");
        initLoginChargeRole("diyiqu");
        GameLauncher.server.stop();
        launch(CommonSdkChanleId.DIYIQU_AB, "3KWAN_AppId", "9", "3KWAN_Appkey", keys[0], "3KWAN_GamePublicKey",
                keyPair()[1], "3KWAN_Wares_ID", "3");
        assertEquals(0, login("player1").getInt("code"));
        StandIn.paid = true;
        GameLauncher.callLua(CHARGE);
        GameLauncher.waitFor(() -> false, 1000);
        assertFalse("another key's sign is not believed", heard("chargeOnFinish"));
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
        assertTrue(AnFengPaySDK.getInstance().hasFloatBall());
        assertTrue(GameLauncher.waitFor(() -> "hero".equals(AnFengPaySDK.getInstance().getRoleName()), 5000));
        assertEquals(2, login(null).getInt("code"));
        assertEquals("its logout ends the game", 0, next("exitViewOnFinish", "exitApp").getInt("code"));
    }
}
