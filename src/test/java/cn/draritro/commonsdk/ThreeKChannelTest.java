/*
 * Robolectric tests of platform id 0, driven through Lua calls. Each test launches the activity,
 * issues named calls with GameLauncher.callLua, and then checks two things: the JSON that lua(...)
 * returns for a callback, and the parameters the local server recorded through lastPlatformCall.
 * Setup clears static login state and the shared SdkCenterManger first, so no earlier test's
 * account carries over. Within a test the order of steps matters: clearCalls comes before any call
 * whose callback name has already been read once.
 */
package cn.draritro.commonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;

import cn.draritro.commonsdk.channel.ThreeKSdk;
import cn.draritro.sdk.SdkCenterManger;

import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.GameLauncher;
import static cn.draritro.commonsdk.ChannelJobs.*;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import standin.StandIn;

/** Platform id 0: the 3k channel, driven from the Lua bridge through AppActivity. */
@RunWith(RobolectricTestRunner.class)
public class ThreeKChannelTest {
    private AppActivity activity;

    @Before
    public void launch() throws Exception {
        // The field is static, so it outlives a test; it is emptied here so an account from an
        // earlier test cannot satisfy this test's checks.
        ThreeKSdk.uid = "";
        // DoRelease with null resets the shared singleton before the fresh launch.
        SdkCenterManger.getInstance().DoRelease(null);
        activity = ChannelJobs.launch(0);
    }

    @After
    public void stopServer() {
        // The server is reached through a static field; stopping it after each test pairs it with
        // the launch in setup.
        GameLauncher.server.stop();
    }

    @Test
    public void initThenLoginVerifiedByThePlatform() throws Exception {
        // Init must answer code 0 on the Lua side before anything else is tried.
        assertEquals(0, lua("initOnFinish").getInt("code"));
        assertEquals(true, GameLauncher.callLua("isInitSDKFinish"));

        login("player1");
        JSONObject result = lua("loginOnFinish");
        assertEquals(0, result.getInt("code"));
        assertEquals("player1", new JSONObject(result.getString("msg")).getString("userId"));
        // Returns the parameters of the latest login request the server saw; its session field is
        // itself a JSON string holding the uid.
        Map<String, String> verify = GameLauncher.server.lastPlatformCall("login");
        assertEquals("3k", verify.get("channel"));
        assertEquals("player1", new JSONObject(verify.get("session")).getString("uid"));
    }

    @Test
    public void loginCancelledWithoutAccount() throws Exception {
        // A null account stands for backing out; any non-zero code passes, and no login request
        // may reach the server.
        login(null);
        assertTrue(lua("loginOnFinish").getInt("code") != 0);
        assertNull(GameLauncher.server.lastPlatformCall("login"));
    }

    @Test
    public void chargeGetsAnOrderThenPays() throws Exception {
        // This charge runs before any login: it must end with -2 and produce no order request.
        GameLauncher.callLua(CHARGE);
        assertEquals(-2, lua("chargeOnFinish").getInt("code"));
        assertNull("no login, no order", GameLauncher.server.lastPlatformCall("order"));

        login("player1");
        // The second chargeOnFinish would otherwise be read alongside the first one.
        Cocos2dxLuaJavaBridge.clearCalls();
        GameLauncher.callLua(CHARGE);
        // Logged in but StandIn.paid still false: the order is placed (uid player1, amount 600,
        // role r1) yet the charge still ends at -2.
        assertEquals(-2, lua("chargeOnFinish").getInt("code"));
        Map<String, String> order = GameLauncher.server.lastPlatformCall("order");
        assertEquals("player1", order.get("uid"));
        assertEquals("600", order.get("amount"));
        assertEquals("r1", order.get("role_id"));

        // With the paid flag set, the third charge ends at 0 and its message must contain the
        // expected text.
        StandIn.paid = true;
        Cocos2dxLuaJavaBridge.clearCalls();
        GameLauncher.callLua(CHARGE);
        JSONObject paid = lua("chargeOnFinish");
        assertEquals(0, paid.getInt("code"));
        assertTrue(paid.getString("msg").contains("充值流程完成"));
    }

    @Test
    public void roleDataReachesTheServer() throws Exception {
        login("player1");
        // The role calls are sent in this order, each followed by the ROLE arguments.
        String[] calls = { "initSDKExtendData", "sendSDKExtendDataRoleCreate", "sendSDKExtendDataRoleLevelUp" };
        for (String call : calls) {
            GameLauncher.callLua(call + ROLE);
            // Waits up to 10000 ms until the count of ac=role requests equals the call's position
            // plus one; for example, the second call (index 1) needs 2 requests.
            assertTrue(GameLauncher.waitFor(() -> GameLauncher.server.requests().stream()
                    .filter(r -> r.contains("ac=role")).count() == java.util.Arrays.asList(calls).indexOf(call) + 1, 10000));
        }
        Map<String, String> role = GameLauncher.server.lastPlatformCall("role");
        assertEquals("player1", role.get("uid"));
        assertEquals("hero", role.get("role_name"));
        assertEquals("7", role.get("role_level"));
        assertEquals("s1", role.get("server_id"));
        // level_mtime comes back as the fixed value sent. online_time is seconds since login, so
        // on a fresh run it is expected to be between 0 and 59.
        assertEquals("1500000000", role.get("level_mtime"));
        long played = Long.parseLong(role.get("online_time"));
        assertTrue(played >= 0 && played < 60);
    }

    @Test
    public void switchFloatExitAndDestroy() throws Exception {
        login("player1");
        Cocos2dxLuaJavaBridge.clearCalls();
        // The account is set before the switch call, so the new login reports player2.
        StandIn.account = "player2";
        GameLauncher.callLua("showReLogionView");
        JSONObject switched = lua("loginOnFinish");
        assertEquals("player2", new JSONObject(switched.getString("msg")).getString("userId"));

        GameLauncher.callLua("loadGameComplete");
        // The float view appears only after loadGameComplete.
        assertTrue(SdkCenterManger.getInstance().isFlowViewShown());

        GameLauncher.callLua("exitApp");
        assertEquals(0, lua("exitViewOnFinish").getInt("code"));
        // Exit must answer 0 and then kill the process, which ShadowProcess records.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // Destroy must hide the float view and empty the stored uid.
        CommonSdkManger.getInstance().onDestroy(activity);
        assertFalse(SdkCenterManger.getInstance().isFlowViewShown());
        assertEquals("", SdkCenterManger.getInstance().getUid());
    }
}
