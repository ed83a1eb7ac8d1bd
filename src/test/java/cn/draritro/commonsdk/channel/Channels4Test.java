/*
 * Robolectric tests for a fourth group of channel adapters, each started with ChannelJobs.launch
 * and driven through Lua calls. Many of these SDKs report no charge result, so silentCharge waits
 * for the order request and returns its channel tag rather than reading a callback. Account
 * switches are checked by the code order they produce: 4 on ReloginOnFinish followed by
 * loginOnFinish, 0 on loginOnFinish alone, or 1. One test also calls an adapter directly with a
 * reflective callback. Teardown stops the server after each test.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.ChannelJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.anzhi.sdk.middle.manage.AnzhiSDK;
import com.hiyou.game.sdk.api.online.HiPlatform;
import com.kugou.game.sdk.api.online.KGPlatform;
import com.sandglass.game.SGGameProxy;
import com.vivo.sdkplugin.aidl.VivoUnionManager;

import java.lang.reflect.Proxy;
import java.security.KeyPairGenerator;
import java.util.Base64;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.GameLauncher;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** The channels of "Channels 4", each through CommonSdkManger. */
@RunWith(RobolectricTestRunner.class)
public class Channels4Test {
    @After
    public void stopServer() {
        GameLauncher.server.stop();
    }

    /** A charge whose result the channel's SDK keeps to itself: the order reaches it. */
    static String silentCharge() throws Exception {
        GameLauncher.callLua(CHARGE);
        assertTrue(GameLauncher.waitFor(() -> GameLauncher.server.lastPlatformCall("order") != null, 10000));
        GameLauncher.waitFor(() -> false, 200);
        return GameLauncher.server.lastPlatformCall("order").get("channel");
    }

    @Test
    public void kugou() throws Exception {
        launch(CommonSdkChanleId.KUGOU);
        assertEquals(0, lua("initOnFinish").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
        assertEquals(0, login("player1").getInt("code"));
        assertEquals("kugou", silentCharge());
        // The SDK's recharge order id must start with the channel tag.
        assertTrue(KGPlatform.rechargeOrderId().startsWith("kugou-"));
        roleData("kugou");
        StandIn.account = "player2";
        // A switch reports code 4 first; the login that follows must name player2 and have
        // isChangeUser set to true.
        assertEquals(4, next("ReloginOnFinish", "showReLogionView").getInt("code"));
        JSONObject switched = new JSONObject(lua("loginOnFinish").getString("msg"));
        assertEquals("player2", switched.getString("userId"));
        assertTrue(switched.getBoolean("isChangeUser"));
        GameLauncher.callLua("exitApp");
        // Exit must lead the SDK to release itself within 5000 ms.
        assertTrue(GameLauncher.waitFor(KGPlatform::isReleased, 5000));
    }

    @Test
    public void kaopuAndItsTwinYl() throws Exception {
        launch(CommonSdkChanleId.KaoPu);
        initLoginChargeRole("kaopu");
        assertEquals(-1, login(null).getInt("code"));
        Channels1Test.ownExitDialog();
        GameLauncher.server.stop();

        // The second channel runs in the same test, after the server was stopped.
        launch(CommonSdkChanleId.YouLong);
        initLoginChargeRole("yl");
        long online = Long.parseLong(GameLauncher.server.lastPlatformCall("role").get("online_time"));
        assertTrue("seconds since login", online < 60);
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
    }

    @Test
    public void anzhi() throws Exception {
        // Its SDK tells the game neither init nor a payment: it hears logins.
        launch(CommonSdkChanleId.ANZHI, "3KWAN_KeyIdMi", "secret1|appkey1");
        // The SDK's pop view must appear within 5000 ms of launch, without any init call from Lua.
        assertTrue(GameLauncher.waitFor(() -> AnzhiSDK.getInstance().isPopVisible(), 5000));
        assertEquals(0, login("player1").getInt("code"));
        assertEquals("anzhi", GameLauncher.server.lastPlatformCall("login").get("channel"));
        assertEquals("anzhi", silentCharge());
        roleData("anzhi");
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
    }

    @Test
    public void qbaoSignsItsPayments() throws Exception {
        // Generates a 1024-bit RSA pair and passes the private key's standard encoding as Base64
        // text for the Rsakey setting.
        KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
        keys.initialize(1024);
        String privateKey = Base64.getEncoder().encodeToString(keys.generateKeyPair().getPrivate().getEncoded());
        launch(CommonSdkChanleId.qianbao, "3KWAN_AppId", "8");
        // An AppId without the RSA key fails init with -1.
        assertEquals("no key", -1, lua("initOnFinish").getInt("code"));
        GameLauncher.server.stop();
        launch(CommonSdkChanleId.qianbao, "3KWAN_AppId", "8", "3KWAN_Rsakey", privateKey);
        initLoginChargeRole("qbao");
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
    }

    @Test
    public void sandglass() throws Exception {
        launch(CommonSdkChanleId.LinYou);
        initLoginChargeRole("linyou");
        assertTrue(SGGameProxy.instance().isFloatMenuShown());
        // The level-up role call is sent before the account switch.
        GameLauncher.callLua("sendSDKExtendDataRoleLevelUp" + ROLE);
        // Its SDK changes the account itself: the game hears the new login.
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
    }

    @Test
    public void vivoPaysInItsOwnScreen() throws Exception {
        launch(CommonSdkChanleId.VIVO);
        assertEquals("no cp id", -1, lua("initOnFinish").getInt("code"));
        GameLauncher.server.stop();
        // The activity is kept so the adapter can be called directly further down.
        AppActivity game = launch(CommonSdkChanleId.VIVO, "3KWAN_CPID", "cp1", "3KWAN_AppId", "9");
        initLoginChargeRole("vivo");
        GameLauncher.callLua("loadGameComplete");
        assertTrue(VivoUnionManager.isAssistViewShown());
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(2, login(null).getInt("code"));
        Channels1Test.ownExitDialog();
        // A fresh adapter is initialised with a dynamic-proxy callback whose initOnFinish calls
        // login from inside that callback; the test passes if the nested call completes without
        // throwing.
        VivoChannel vivo = new VivoChannel();
        // A game that signs in from its init callback.
        vivo.init(game, new CommonSdkInitInfo(), (CommonSdkCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { CommonSdkCallBack.class }, (proxy, method, args) -> {
                    if (method.getName().equals("initOnFinish")) {
                        vivo.login(game, new CommonSdkLoginInfo());
                    }
                    return null;
                }));
    }

    @Test
    public void hiyou() throws Exception {
        launch(CommonSdkChanleId.ribao);
        assertEquals(0, lua("initOnFinish").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
        assertEquals(0, login("player1").getInt("code"));
        assertEquals("ribao", silentCharge());
        // The SDK's order id must start with the channel tag; only after paid is set does a charge
        // answer 0.
        assertTrue(HiPlatform.lastOrderId().startsWith("ribao-"));
        StandIn.paid = true;
        assertEquals(0, next("chargeOnFinish", CHARGE).getInt("code"));
        roleData("ribao");
        // Here a switch reports code 1 on ReloginOnFinish.
        assertEquals(1, next("ReloginOnFinish", "showReLogionView").getInt("code"));
    }
}
