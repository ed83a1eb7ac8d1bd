package cn.draritro.commonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.GameLauncher;
import org.json.JSONObject;

import standin.StandIn;

/** The channel jobs as the Lua scripts run them, for the channel tests. */
public class ChannelJobs {
    /**
     * The text is a function name and a colon, then JSON in which every inner colon is written as
     * \:, so only the first colon is bare.
     */
    public static final String CHARGE = "showChargeView:{\"productId\"\\:\"101\",\"productName\"\\:\"gem\","
            + "\"callBackInfo\"\\:\"cb\",\"callbackURL\"\\:\"u\",\"roleId\"\\:\"r1\",\"roleName\"\\:\"hero\","
            + "\"serverId\"\\:\"s1\",\"serverName\"\\:\"S1\",\"rate\"\\:10,\"amount\"\\:600,\"lastMoney\"\\:\"0\","
            + "\"vipLevel\"\\:\"1\",\"sociaty\"\\:\"x\",\"roleLevel\"\\:\"3\"}";
    /**
     * Starts with the colon, so it is appended to a function name, as roleData does.
     */
    public static final String ROLE = ":{\"roleId\"\\:\"r1\",\"roleName\"\\:\"hero\",\"roleLevel\"\\:\"7\","
            + "\"serverId\"\\:\"s1\",\"serverName\"\\:\"S1\",\"vipLevel\"\\:\"2\",\"userMoney\"\\:\"99\",\"serverTime\"\\:1500000000}";

    /** Starts the program for that platform id, signed out and unpaid, with the settings given as key, value. */
    public static AppActivity launch(int platformId, String... settings) throws Exception {
        // Reset before starting so that no account, payment or Lua call from an earlier test
        // carries into this launch.
        StandIn.account = null;
        StandIn.paid = false;
        Cocos2dxLuaJavaBridge.clearCalls();
        GameLauncher.startServer(platformId);
        // Settings come in key, value pairs; an odd count fails on settings[i + 1].
        for (int i = 0; i < settings.length; i += 2) {
            GameLauncher.setting(settings[i], settings[i + 1]);
        }
        return GameLauncher.launch();
    }

    public static boolean heard(String function) {
        // The trailing space keeps a name from matching a longer one it begins, such as
        // loginOnFinish against loginOnFinishX.
        return Cocos2dxLuaJavaBridge.getCalls().stream().anyMatch(c -> c.startsWith(function + " "));
    }

    /** The first Lua call of that function, as {"code","msg"}, waiting for it a while. */
    public static JSONObject lua(String function) throws Exception {
        GameLauncher.waitFor(() -> heard(function), 10000);
        for (String call : Cocos2dxLuaJavaBridge.getCalls()) {
            if (call.startsWith(function + " ")) {
                // Skips the name and the space; the rest is the JSON that toLua built.
                return new JSONObject(call.substring(function.length() + 1));
            }
        }
        // Reached when the wait ran out. waitFor's result is not checked above, so this throw
        // reports the timeout.
        throw new AssertionError("Lua never heard " + function + " in " + Cocos2dxLuaJavaBridge.getCalls());
    }

    /** The next result of that function: the calls heard so far are forgotten first. */
    public static JSONObject next(String function, String luaCall) throws Exception {
        // Cleared first so that lua() returns this call's result and not an earlier one.
        Cocos2dxLuaJavaBridge.clearCalls();
        GameLauncher.callLua(luaCall);
        return lua(function);
    }

    /** Signs in through the channel's SDK; the login result as Lua hears it. */
    public static JSONObject login(String account) throws Exception {
        StandIn.account = account;
        return next("loginOnFinish", "showLoginView");
    }

    /** Init, login, charge unpaid then paid, role data: what every channel does the same way. */
    public static void initLoginChargeRole(String channel) throws Exception {
        assertEquals(0, lua("initOnFinish").getInt("code"));
        JSONObject login = login("player1");
        assertEquals(0, login.getInt("code"));
        Map<String, String> verify = GameLauncher.server.lastPlatformCall("login");
        assertNotNull("the login is verified", verify);
        assertEquals(channel, verify.get("channel"));

        // An unpaid charge must give a negative code, not just a nonzero one.
        assertTrue("unpaid", next("chargeOnFinish", CHARGE).getInt("code") < 0);
        assertEquals(channel, GameLauncher.server.lastPlatformCall("order").get("channel"));
        // Only this flag changes between the two charges.
        StandIn.paid = true;
        assertEquals(0, next("chargeOnFinish", CHARGE).getInt("code"));

        roleData(channel);
        assertEquals("hero", GameLauncher.server.lastPlatformCall("role").get("role_name"));
    }

    /** Role data as the game sends it: the platform server hears it from the channel, whose report thread ends. */
    public static void roleData(String channel) throws Exception {
        GameLauncher.callLua("initSDKExtendData" + ROLE);
        assertTrue(GameLauncher.waitFor(() -> GameLauncher.server.lastPlatformCall("role") != null, 10000));
        assertEquals(channel, GameLauncher.server.lastPlatformCall("role").get("channel"));
        assertTrue("the report thread ends", GameLauncher.waitFor(() -> !reportThreadLeft(), 5000));
    }

    /** Whether a thread of the channel layer still waits in its message loop. */
    public static boolean reportThreadLeft() {
        // A thread counts only when its stack is inside Looper.loop and also holds a frame of a
        // channel class.
        return Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.stream(stack).anyMatch(
                f -> f.getClassName().equals("android.os.Looper") && f.getMethodName().equals("loop"))
                && Arrays.stream(stack).anyMatch(f -> f.getClassName().startsWith("cn.draritro.commonsdk.channel.")));
    }
}
