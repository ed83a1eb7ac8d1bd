/*
 * Checks how a channel login ends once the platform server answers its verification. A forbidden
 * reply only shows a toast. A notice must be confirmed in a dialog before Lua hears loginOnFinish.
 * Ext data goes to the channel's own Handler instead of Lua. Each test starts from reset static
 * state, a fresh server whose replies it sets on GameLauncher.server, and a launched AppActivity.
 * luaHeard reads the calls recorded by the Lua bridge, while find and collect walk a dialog's view
 * tree.
 */
package cn.draritro.commonsdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.draritro.commonsdk.channel.ThreeKSdk;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.sdk.SdkCenterManger;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.GameLauncher;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** The platform server's verification reply decides how a channel login ends. */
@RunWith(RobolectricTestRunner.class)
public class LoginResultHandlerTest {
    private AppActivity activity;

    /**
     * Resets static state before every test so that the uid, the recorded Lua calls and the
     * released SDK left by one test do not leak into the next.
     */
    @Before
    public void launch() throws Exception {
        ThreeKSdk.uid = "";
        SdkCenterManger.getInstance().DoRelease(null);
        StandIn.account = "player1";
        Cocos2dxLuaJavaBridge.clearCalls();
        GameLauncher.startServer(0);
        activity = GameLauncher.launch();
    }

    @After
    public void stopServer() {
        GameLauncher.server.stop();
    }

    private static boolean luaHeard(String function) {
        // Matches on the function name plus a space, so "loginOnFinish" does not match a call to,
        // say, "loginOnFinishX".
        return Cocos2dxLuaJavaBridge.getCalls().stream().anyMatch(c -> c.startsWith(function + " "));
    }

    /**
     * Searches depth-first, parent before children, and returns the first view of the type, or
     * null if there is none. In the notice test that is the dialog's first Button.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void forbiddenLoginShowsTheMessageOnly() throws Exception {
        GameLauncher.server.loginForbidden = "account locked";
        GameLauncher.callLua("showLoginView");
        assertTrue(GameLauncher.waitFor(() -> "account locked".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A condition that never holds makes this wait the full 300 ms, giving a late
        // loginOnFinish time to arrive before it is ruled out.
        GameLauncher.waitFor(() -> false, 300);
        assertFalse(luaHeard("loginOnFinish"));
    }

    @Test
    public void noticeIsConfirmedBeforeLogin() throws Exception {
        GameLauncher.server.loginNotice = "server maintenance tonight";
        GameLauncher.callLua("showLoginView");
        assertTrue(GameLauncher.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog, 10000));
        Dialog notice = ShadowDialog.getLatestDialog();
        View content = notice.getWindow().getDecorView();
        List<TextView> texts = new ArrayList<>();
        collect(content, texts);
        assertTrue(texts.stream().anyMatch(t -> t.getText().toString().equals("server maintenance tonight")));
        assertFalse(luaHeard("loginOnFinish"));

        // Clicking the dialog's first button confirms the notice. Only then may loginOnFinish
        // reach Lua, and the dialog must close.
        find(content, Button.class).performClick();
        assertTrue(GameLauncher.waitFor(() -> luaHeard("loginOnFinish"), 5000));
        assertFalse(notice.isShowing());
    }

    /**
     * Gathers every TextView in the tree, Buttons included since Button extends TextView, and
     * descends only into ViewGroups.
     */
    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void extGoesToTheChannelHandler() throws Exception {
        List<Message> received = new ArrayList<>();
        Handler channel = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The message is copied because Android recycles a Message once handleMessage
                // returns, which would clear what and data before the asserts read them.
                received.add(Message.obtain(msg));
            }
        };
        GameLauncher.server.loginExt = "{\"vip\":1}";
        // Session data and hasCheck are set by hand and an empty uid is passed below, so the
        // userId checked after is the session token "tk7", not the uid.
        CommonBackLoginInfo.getInstance().setSessionData(new JSONObject().put("token", "tk7"));
        CommonBackLoginInfo.getInstance().hasCheck = true;
        CallbackUtil.loginSuccess(activity, "", "", "test", activity, channel);
        assertTrue(GameLauncher.waitFor(() -> received.size() == 1, 10000));
        assertEquals("the verified identity", "tk7", CommonBackLoginInfo.getInstance().userId);
        assertEquals(200, received.get(0).what);
        assertEquals("{\"vip\":1}", received.get(0).getData().getString("data"));

        // An ext that is a JSON array rather than an object still arrives as what 200, but with no
        // data string.
        GameLauncher.server.loginExt = "[]";
        CallbackUtil.loginSuccess(activity, "u2", "", "test", activity, channel);
        assertTrue(GameLauncher.waitFor(() -> received.size() == 2, 10000));
        assertEquals(200, received.get(1).what);
        assertNull(received.get(1).getData().getString("data"));
        assertFalse("the channel's handler finishes the login", luaHeard("loginOnFinish"));
    }
}
