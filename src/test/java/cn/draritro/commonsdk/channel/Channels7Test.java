package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.ChannelJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import com.lion.ccpay.sdk.Stats;

import org.cocos2dx.lua.GameLauncher;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The channels of "Channels 7", each through CommonSdkManger. */
@RunWith(RobolectricTestRunner.class)
public class Channels7Test {
    @After
    public void stopServer() {
        GameLauncher.server.stop();
    }

    @Test
    public void ccpay() throws Exception {
        launch(CommonSdkChanleId.CC_SDK);
        initLoginChargeRole("ccpay");
        GameLauncher.callLua("loadGameComplete");
        assertTrue(Stats.isResumed());
        assertEquals(0, next("loginOnFinish", "showReLogionView").getInt("code"));
        assertEquals(-1, login(null).getInt("code"));
        Channels1Test.ownExitDialog();
    }
}
