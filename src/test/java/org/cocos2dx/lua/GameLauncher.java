package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import cn.draritro.commonsdk.CommonSdkManger;

import com.raldanex.znlGame.LuaJavaBridgeTest;
import com.raldanex.znlGame.ZnlSdkManger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import standin.StandIn;
import standin.StandInServer;

/**
 * Starts the program under Robolectric, its host here (not a test: surefire runs it only when
 * named, see README). It starts the stand-in server, points the settings at it, launches
 * UpdateActivity, lets it start AppActivity, plays the Lua calls of -Dlua and prints what reached
 * Lua. The tests start the program through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
    /**
     * Shared by every test. Each test that starts it stops it.
     */
    public static StandInServer server;

    /** Starts the stand-in server and points the manifest settings at it. */
    public static StandInServer startServer(int platformId) throws Exception {
        // A new process: the phone info the program caches is collected anew.
        Field cached = ZnlSdkManger.class.getDeclaredField("_instance");
        cached.setAccessible(true);
        // Null as the target because the field is static. The next getInstance builds a new
        // instance.
        cached.set(null, null);
        server = new StandInServer();
        // Every URL the program reads points at the local server, each with the path the program
        // appends requests to.
        setting("3KWAN_UpdateUrl", server.baseUrl() + "/AdminCenter/api/apkVersion/");
        setting("3KWAN_GcolUrl", server.baseUrl() + "/gcol/");
        setting("3KWAN_ApiUrl", server.baseUrl() + "/platform_api/");
        setting("3KWAN_07073VerifyUrl", server.baseUrl() + "/index.php/User/v4");
        // The channel id goes in as an int, unlike the string settings.
        metaData().putInt("3KWAN_Platform_ChanleId", platformId);
        Application app = RuntimeEnvironment.getApplication();
        // These grants let the program read phone state and location while it collects the phone
        // info.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Mounted storage is what getSDPath needs to hand back a usable directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return server;
    }

    /** The manifest meta-data the program reads its settings from. */
    public static Bundle metaData() {
        Application app = RuntimeEnvironment.getApplication();
        // Changes made to this bundle are what the program reads on its next meta-data lookup.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
    }

    /** A string resource, looked up by name as the program does. */
    public static String string(String name) {
        Application app = RuntimeEnvironment.getApplication();
        return app.getString(ZnlSdkManger.getInstance().getStringResourceId(app, name));
    }

    public static void setting(String key, String value) {
        metaData().putString(key, value);
    }

    /** Creates UpdateActivity and tells it the network is up, as the system does at start. */
    public static UpdateActivity startUpdateActivity() {
        ActivityController<UpdateActivity> controller = Robolectric.buildActivity(UpdateActivity.class).setup();
        // The broadcast is only handled once the looper is idled.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Runs the main looper, and the screens the game starts, until the condition holds; false after the timeout. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) throws Exception {
        // A wall-clock deadline. The sleep gives background threads time between rounds, and the
        // condition is checked only after the looper has run.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            runStartedActivities();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Launch: UpdateActivity checks the server, collects the phone info and starts AppActivity. */
    public static AppActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The Application starts with the channel and its settings: its hooks run once, as GameApplication runs them.
        CommonSdkManger.getInstance().initPluginInAppcation(app);
        CommonSdkManger.getInstance().initGamesApi(app);
        UpdateActivity update = startUpdateActivity();
        // Peek leaves the intent queued, so getNextStartedActivity below still returns it.
        if (!waitFor(() -> shadowOf(update).peekNextStartedActivity() != null, 20000)) {
            throw new IllegalStateException("UpdateActivity did not launch the game");
        }
        Intent intent = shadowOf(update).getNextStartedActivity();
        // Built from UpdateActivity's own intent, so AppActivity sees its extras.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Calls a LuaJavaBridgeTest method as the Lua scripts do: "name" or "name:arg[:arg]". */
    public static Object callLua(String spec) throws Exception {
        // Splits at the first colon only: the name, then the argument string.
        String[] parts = spec.split(":", 2);
        // Splits at colons not preceded by a backslash. "addTwoNumbers:2:3" gives "2" and "3";
        // "name:" gives one empty argument.
        String[] args = parts.length > 1 ? parts[1].split("(?<!\\\\):") : new String[0];
        for (Method m : LuaJavaBridgeTest.class.getMethods()) {
            // The first method with this name and argument count wins, and getMethods has no fixed
            // order, so overloads with the same count are ambiguous.
            if (m.getName().equals(parts[0]) && m.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    String arg = args[i].replace("\\:", ":");
                    // Only int parameters are converted; parseInt throws on non-numeric text. All
                    // others get the String.
                    values[i] = m.getParameterTypes()[i] == int.class ? (Object) Integer.parseInt(arg) : arg;
                }
                // Invoked with no target, so bridge methods must be static.
                Object result = m.invoke(null, values);
                // Runs the looper and started screens so the call's effects are visible when this
                // returns.
                shadowOf(Looper.getMainLooper()).idle();
                runStartedActivities();
                return result;
            }
        }
        throw new IllegalArgumentException("no bridge method " + spec);
    }

    /**
     * Does what Android does with the activities the game starts: runs each screen a channel SDK
     * starts for a result and hands its result back, and runs the channel layer's own screens.
     */
    public static void runStartedActivities() throws Exception {
        // Does nothing before AppActivity exists.
        AppActivity game = AppActivity.getInstance();
        if (game != null) {
            drive(game);
        }
    }

    private static Activity run(Intent intent) throws Exception {
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Recursive, so screens started by this screen are run as well.
        drive(activity);
        return activity;
    }

    private static void drive(Activity host) throws Exception {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(host).getNextStartedActivityForResult()) != null) {
            // Entries with a negative request code and implicit intents are skipped: neither is
            // run, and nothing is handed back for them.
            if (started.requestCode < 0 || started.intent.getComponent() == null) {
                continue;
            }
            Activity screen = run(started.intent);
            // Hands the screen's result code and data back to the host, as onActivityResult would.
            shadowOf(host).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Runs only the channel layer's screens, stopping at the first other intent and leaving it
        // queued for the test to read.
        Intent next;
        while ((next = shadowOf(host).peekNextStartedActivity()) != null && next.getComponent() != null
                && next.getComponent().getClassName().startsWith("cn.draritro.commonsdk.")) {
            run(shadowOf(host).getNextStartedActivity());
        }
    }

    @Test
    public void run() throws Exception {
        // System properties: account, platform (default 0), and settings as "key=value;key=value".
        // Each pair splits at its first '=', so values may contain '='; pairs without '=' are
        // ignored.
        StandIn.account = System.getProperty("account");
        startServer(Integer.getInteger("platform", 0));
        for (String pair : System.getProperty("settings", "").split(";")) {
            if (pair.contains("=")) {
                setting(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        launch();
        // Calls are separated by ';'. Empty entries are skipped.
        String lua = System.getProperty("lua", "isInitSDKFinish;getPhoneInfo");
        for (String call : lua.split(";")) {
            if (!call.isEmpty()) {
                System.out.println("lua> " + call + " = " + callLua(call.trim()));
            }
        }
        // The condition is never true, so this runs the looper and started screens for "settle" ms
        // (default 500).
        waitFor(() -> false, Long.getLong("settle", 500));
        // Prints every call that reached Lua during the run.
        for (String call : Cocos2dxLuaJavaBridge.getCalls()) {
            System.out.println("to lua: " + call);
        }
        server.stop();
    }
}
