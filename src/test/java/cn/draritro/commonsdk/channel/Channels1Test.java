/*
 * Robolectric tests that each run one channel adapter. ChannelJobs.launch receives the channel id
 * and optional setting name/value pairs, and the test then drives the adapter with Lua calls. Most
 * tests run the shared initLoginChargeRole sequence with the channel's tag, then check what only
 * that SDK does: float views, an account-change broadcast, role data handed to the SDK, or the
 * game's own exit dialog. Tests that launch twice stop the server between the launches, and the
 * @After hook stops the last one.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.ChannelJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;
import com.blocks.thirdpay.AppConnect;
import com.cd.ll.game.sdk.LLGameSDK;
import com.diannaoban.sdk.AnquGameSDK;
import com.ledi.util.Operate;
import com.uucun.android.passport.openApi.SdkOpenApi;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.GameLauncher;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The channels of "Channels 1" besides the LB family, each through CommonSdkManger. */
@RunWith(RobolectricTestRunner.class)
public class Channels1Test {
    @After
    public void stopServer() {
        // This runs after every test, so a second launch within a test must stop the first server
        // itself.
        GameLauncher.server.stop();
    }

    /** The game's own exit dialog, for channels whose SDK has none. */
    static void ownExitDialog() throws Exception {
        // The newest AlertDialog's message must equal the loadGameExit string. This helper is
        // static, so the other channel test classes reuse it.
        GameLauncher.callLua("exitApp");
        assertEquals(GameLauncher.string("loadGameExit"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void huawei() throws Exception {
        // Settings follow the id as name/value pairs; this value packs several fields separated by
        // pipes.
        AppActivity activity = launch(CommonSdkChanleId.HUAWEI, "3KWAN_HuaWeiData", "pay1|cp1|key1|buoy1");
        initLoginChargeRole("huawei");
        // The buoy must be showing once the shared sequence has finished.
        assertTrue(BuoyOpenSDK.getIntance().isShown());

        // The SDK's account-change flag, 1, is carried in a nested Bundle under
        // gamebox_extra_data.
        Bundle extra = new Bundle();
        extra.putInt("gamebox_changeUserLogin", 1);
        activity.sendBroadcast(new Intent("com.huawei.gamebox.changeUserLogin").putExtra("gamebox_extra_data", extra));
        // The broadcast is delivered on the main looper; idling it runs the receiver before
        // ReloginOnFinish is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, lua("ReloginOnFinish").getInt("code"));
        ownExitDialog();
    }

    @Test
    public void withoutTheirSettingsInitFails() throws Exception {
        launch(CommonSdkChanleId.HUAWEI);
        // With no settings at all, init must fail with -1.
        assertEquals(-1, lua("initOnFinish").getInt("code"));
        GameLauncher.server.stop();
        // An app id and a public key without the private key still fail init; the jrtt test below
        // passes all three.
        launch(CommonSdkChanleId.JRTT, "3KWAN_AppId", "7", "3KWAN_GamePublicKey", "pub");
        assertEquals(-1, lua("initOnFinish").getInt("code"));
    }

    @Test
    public void ledi() throws Exception {
        launch(CommonSdkChanleId.LEDI);
        initLoginChargeRole("44755");
        assertTrue(Operate.isFloatShown());
        // A relogin here must answer through loginOnFinish with code 0.
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
    }

    @Test
    public void sqwan() throws Exception {
        launch(CommonSdkChanleId.GAME_37, "3KWAN_Appkey", "key37");
        initLoginChargeRole("37");
        // The verified user id is kept on the CommonBackLoginInfo singleton.
        assertEquals("the verified user", "player1", CommonBackLoginInfo.getInstance().userId);
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
    }

    @Test
    public void uucun() throws Exception {
        launch(CommonSdkChanleId.UUCUN, "3KWAN_UUCunKey", "key0|key1");
        // This test is written out step by step because the charge yields no callback to read.
        assertEquals(0, lua("initOnFinish").getInt("code"));
        assertEquals(0, login("player1").getInt("code"));
        assertEquals("uucun", GameLauncher.server.lastPlatformCall("login").get("channel"));
        // Its pay SDK tells the game nothing: the order reaches the SDK, no result comes back.
        GameLauncher.callLua(CHARGE);
        // Waits up to 10000 ms for the pay SDK to hold an order id that starts with the channel's
        // tag.
        assertTrue(GameLauncher.waitFor(() -> AppConnect.lastOrderId() != null
                && AppConnect.lastOrderId().startsWith("uucun-"), 10000));
        GameLauncher.callLua("initSDKExtendData" + ROLE);
        assertTrue(GameLauncher.waitFor(() -> GameLauncher.server.lastPlatformCall("role") != null, 10000));
        GameLauncher.callLua("loadGameComplete");
        assertTrue(SdkOpenApi.isFloatShown());
        ownExitDialog();
    }

    @Test
    public void zty() throws Exception {
        launch(CommonSdkChanleId.MUZHI);
        initLoginChargeRole("muzhi");
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(0, next("exitViewOnFinish", "exitApp").getInt("code"));
    }

    @Test
    public void anquAndLlHandTheRoleToTheirSdk() throws Exception {
        launch(CommonSdkChanleId.AnQu);
        initLoginChargeRole("anqu");
        // Role data goes to the SDK as well as the server; the test waits for the SDK's copy and
        // checks roleName.
        assertTrue(GameLauncher.waitFor(() -> AnquGameSDK.defaultSDK().lastExtendData() != null, 10000));
        assertEquals("hero", AnquGameSDK.defaultSDK().lastExtendData().getString("roleName"));
        ownExitDialog();
        GameLauncher.server.stop();

        // A second channel runs in the same test, after the first channel's server was stopped.
        launch(CommonSdkChanleId.ll);
        initLoginChargeRole("ll");
        assertTrue(GameLauncher.waitFor(() -> LLGameSDK.getInstance().lastRoleData() != null, 10000));
        assertEquals("s1", LLGameSDK.getInstance().lastRoleData().getString("serverId"));
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
    }

    @Test
    public void jrtt() throws Exception {
        launch(CommonSdkChanleId.JRTT, "3KWAN_AppId", "7", "3KWAN_GamePublicKey", "pub", "3KWAN_GamePrivateKey", "priv");
        initLoginChargeRole("jrtt");
        // online_time in the latest role request counts seconds since login, so it stays under 60
        // on a fresh run.
        long online = Long.parseLong(GameLauncher.server.lastPlatformCall("role").get("online_time"));
        assertTrue("seconds since login", online < 60);
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        ownExitDialog();
    }
}
