/*
 * Launches the game without a channel before each test, then calls LuaJavaBridgeTest methods
 * through GameLauncher.callLua as the Lua scripts would. The dialogs, intents and files those
 * calls produce are inspected with Robolectric shadows. The server is stopped after each test, so
 * every test starts with a fresh server and game. The tests cover the web and speech dialogs, the
 * share, browse and restart intents, the exit confirmation, and the file, hash, event and
 * arithmetic helpers.
 */
package com.raldanex.znlGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.webkit.WebView;

import java.io.File;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.GameLauncher;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** The Lua bridge calls that need no channel, made on the launched game. */
@RunWith(RobolectricTestRunner.class)
public class LuaBridgeShellTest {
    private AppActivity activity;

    @Before
    public void launch() throws Exception {
        // JINLI has no adapter: the game runs without a channel.
        GameLauncher.startServer(CommonSdkChanleId.JINLI);
        activity = GameLauncher.launch();
    }

    @After
    public void stopServer() {
        GameLauncher.server.stop();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls walk through the
     * started activities in order.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void dialogsAndIntents() throws Exception {
        // callLua splits arguments on unescaped colons, so the URL's colon is written as \: and
        // restored to ":" before the call.
        assertEquals(true, GameLauncher.callLua("showWebHtmlView:http\\://127.0.0.1/notice.html"));
        Dialog html = ShadowDialog.getLatestDialog();
        // Views are found by resource name through ZnlSdkManger.
        WebView web = html.findViewById(ZnlSdkManger.getInstance().getIdResourceId(activity, "webview"));
        assertEquals("http://127.0.0.1/notice.html", shadowOf(web).getLastLoadedUrl());
        // Clicking the close view must dismiss the dialog.
        html.findViewById(ZnlSdkManger.getInstance().getIdResourceId(activity, "close")).performClick();
        assertFalse(html.isShowing());

        assertEquals(true, GameLauncher.callLua("shardApp:come and play"));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and that inner intent carries
        // the shared text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("come and play", send.getStringExtra(Intent.EXTRA_TEXT));

        GameLauncher.callLua("openURL:http\\://127.0.0.1/home");
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/home", view.getDataString());

        // updateApp and onNativeCrashed are each expected to start AppActivity again.
        GameLauncher.callLua("updateApp");
        assertEquals(AppActivity.class.getName(), nextStarted().getComponent().getClassName());
        GameLauncher.callLua("onNativeCrashed");
        assertEquals(AppActivity.class.getName(), nextStarted().getComponent().getClassName());

        assertEquals(true, GameLauncher.callLua("loadGameComplete"));
        assertEquals(true, GameLauncher.callLua("showBaiduASRDigitalDialog"));
        // The latest dialog is the one the speech call just showed; the hide call must dismiss
        // that same instance.
        Dialog speech = ShadowDialog.getLatestDialog();
        assertTrue(speech.isShowing());
        assertEquals(true, GameLauncher.callLua("hideBaiduASRDigitalDialog"));
        assertFalse(speech.isShowing());
    }

    @Test
    public void exitAppAsksThenEndsTheGame() throws Exception {
        assertEquals(true, GameLauncher.callLua("exitApp"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(GameLauncher.string("loadGameExit"), shadowOf(dialog).getMessage().toString());
        // The negative button must leave the process running; idling first lets any posted work
        // run before that is checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // A second exitApp shows a new dialog, which getLatestAlertDialog returns; its positive
        // button must kill the process and finish the activity.
        GameLauncher.callLua("exitApp");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void filesAndHelpers() throws Exception {
        String sdPath = (String) GameLauncher.callLua("getSDPath");
        // The SD path ends with "kkk" followed by the channel id, here JINLI's.
        assertTrue(sdPath, sdPath.endsWith("/kkk" + CommonSdkChanleId.JINLI));
        assertTrue(new File(sdPath).isDirectory());
        // The nested a/b directories make the tree non-empty, so deleteFolder must remove it
        // recursively.
        File nested = new File(sdPath, "a/b");
        assertTrue(nested.mkdirs());
        assertEquals(true, GameLauncher.callLua("isFolderExists:" + sdPath));
        assertEquals(false, GameLauncher.callLua("isFolderExists:" + sdPath + "/x/y"));
        assertEquals(true, GameLauncher.callLua("deleteFolder:" + sdPath));
        assertFalse(new File(sdPath).exists());

        // The expected value is the upper-case hex MD5 digest of "abc".
        assertEquals("900150983CD24FB0D6963F7D28E17F72", GameLauncher.callLua("calcMD5:abc"));
        // Arguments are separated by #: the five-field form, whose last key has no value, is
        // accepted and the two-field form is rejected.
        assertEquals(true, GameLauncher.callLua("onEventTCAgent:id#type#k1#v1#k2"));
        assertEquals(false, GameLauncher.callLua("onEventTCAgent:id#type"));
        // callLua parses an argument as int where the method's parameter is int, so "2" and "3"
        // arrive as numbers.
        assertEquals(5, GameLauncher.callLua("addTwoNumbers:2:3"));
        assertNotNull(PhoneUtils.getLocalMacAddressFromIp());
    }
}
