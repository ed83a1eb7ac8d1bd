/*
 * Robolectric tests that drive the game's launch and update screens through the GameLauncher
 * helper and check what the user and the Lua side would see. Each test first calls
 * GameLauncher.startServer, which gives a server whose requests can be counted afterwards, and the
 * @After method stops it again. Tests then wait on background work with GameLauncher.waitFor,
 * which polls a condition until a time limit. Network state, dialogs, toasts, started activities
 * and process kills are read from Robolectric shadows.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raldanex.znlGame.ZnlSdkManger;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {
    /**
     * Runs after every test; each test starts a server, so stopping it here keeps one test's
     * server from reaching into the next.
     */
    @After
    public void stopServer() {
        GameLauncher.server.stop();
    }

    @Test
    public void launchStartsTheGameWithThePhoneInfo() throws Exception {
        GameLauncher.startServer(CommonSdkChanleId.JINLI);
        // Empties the recorded bridge calls so that get(0) below is the first call made by this
        // launch.
        Cocos2dxLuaJavaBridge.clearCalls();
        GameLauncher.launch();

        assertEquals(false, GameLauncher.callLua("isInitSDKFinish"));
        JSONObject info = new JSONObject((String) GameLauncher.callLua("getPhoneInfo"));
        assertEquals(0, info.getInt("channelId"));
        assertEquals(CommonSdkChanleId.JINLI, info.getInt("plat_id"));
        assertEquals(2, info.getInt("packageInfo"));
        assertEquals("com.belvator.kkkwan", info.getString("package_name"));
        // No adapter answers this platform id: init fails and Lua hears it.
        assertTrue(Cocos2dxLuaJavaBridge.getCalls().get(0).startsWith("initOnFinish {\"code\":-1"));
    }

    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        // A latestVersion of 2 makes the server offer an update, which the activity should
        // download and then hand to the installer.
        GameLauncher.startServer(0).latestVersion = 2;
        UpdateActivity update = GameLauncher.startUpdateActivity();

        // waitFor returns whether the condition held within 20000 ms; peek leaves the intent
        // queued so getNextStartedActivity can take it.
        assertTrue(GameLauncher.waitFor(() -> shadowOf(update).peekNextStartedActivity() != null, 20000));
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("/download/kkkwan.apk"));
        ProgressBar bar = update.findViewById(ZnlSdkManger.getInstance().getIdResourceId(update, "progressBar1"));
        // Checks that the bar was nearly full rather than exactly 100.
        assertTrue(bar.getProgress() > 90);
        String state = ((TextView) update.findViewById(ZnlSdkManger.getInstance().getIdResourceId(update, "textView1"))).getText().toString();
        // state is the assert message, so a failure prints the text that was shown.
        assertTrue(state, state.startsWith(GameLauncher.string("downloading")) && state.endsWith("MB"));
    }

    @Test
    public void aFailedDownloadShowsItsErrorOnceAndAWifiOnlyDeviceChecks() throws Exception {
        GameLauncher.startServer(0).latestVersion = 2;
        // The download folder's name is taken by a file, so the apk cannot be written.
        new java.io.File(Environment.getExternalStorageDirectory(), "download").createNewFile();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No mobile network and a connected Wi-Fi make this a Wi-Fi-only device.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The handler may be called from background threads while this thread reads the list, so
        // the list must allow that.
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<Throwable>();
        // Catches exceptions thrown on other threads, which would otherwise not fail the test.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        UpdateActivity update = GameLauncher.startUpdateActivity();
        // The network changes again while the first check runs.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        String error = GameLauncher.string("downloadError");
        TextView state = update.findViewById(ZnlSdkManger.getInstance().getIdResourceId(update, "textView1"));
        assertTrue(GameLauncher.waitFor(() -> error.equals(state.getText().toString()), 20000));
        // A condition that is never true makes this a plain 500 ms wait, giving a second download
        // started by the broadcast time to reach the server.
        GameLauncher.waitFor(() -> false, 500);
        // Cleared before the asserts so that a failing assert does not leave the handler set for
        // later tests.
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals(java.util.Collections.emptyList(), crashes);
        // Exactly one apk request means the second network check did not start another download.
        assertEquals(1, GameLauncher.server.requests().stream().filter(r -> r.endsWith(".apk")).count());
    }

    @Test
    public void silentServerGetsRetriesThenTheErrorDialog() throws Exception {
        GameLauncher.startServer(0);
        // Points the update URL at port 1 on this machine, where the test expects no server, so
        // every version request fails.
        GameLauncher.setting("3KWAN_UpdateUrl", "http://127.0.0.1:1/");
        UpdateActivity update = GameLauncher.startUpdateActivity();

        assertTrue(GameLauncher.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20000));
        assertEquals(GameLauncher.string("getServerVersionError"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Three toasts pin how many failed attempts the user is told about before the dialog.
        assertEquals(3, ShadowToast.shownToastCount());
        // No install or game activity may start after the version check fails.
        assertTrue(shadowOf(update).peekNextStartedActivity() == null);
    }

    @Test
    public void backKeyAsksBeforeExit() throws Exception {
        GameLauncher.startServer(0);
        UpdateActivity update = GameLauncher.startUpdateActivity();

        // The test expects the back key to be reported as not handled, and a confirm dialog to
        // appear instead of an immediate exit.
        assertFalse(update.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(GameLauncher.string("loadGameExit"), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's work is queued on the main looper; idling runs it so the asserts below see
        // the kill and the finish.
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowProcess only records the kill, so the test process keeps running.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(update.isFinishing());
    }
}
