package com.igexin.push.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.igexin.codec.SessionCache;
import com.igexin.push.core.ConnectAction;
import com.igexin.push.core.ConnectState;
import com.igexin.push.core.CoreManager;
import com.igexin.push.core.CoreStatus;
import com.igexin.sdk.aidl.GexinMsgServiceStub;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sharing one push connection between apps: the bindings, packets and states the classes set. */
@RunWith(RobolectricTestRunner.class)
public class ServiceConnectionTest {
    static class Service extends GexinMsgServiceStub {
        final int answer;
        boolean networkToldConnected;

        Service(int answer) {
            this.answer = answer;
        }

        @Override
        public int onASNLConnected(String appId, String appKey, String key, long time) {
            return answer;
        }

        @Override
        public void onASNLNetworkConnected() {
            networkToldConnected = true;
        }
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    @Test
    public void anotherAppsServiceIsKeptUnlessItRefusesAndItsPacketsAreResent() {
        ConnectionManager manager = new ConnectionManager();
        manager.state = ConnectState.active;
        ServiceBinding info = new ServiceBinding();
        info.setCid("cid1");
        CoreStatus.networkConnected = true;
        Service accepting = new Service(0);
        new AsnlServiceConnection(manager, info, "app1").onServiceConnected(null, accepting);
        assertEquals(info, manager.bindings.get("app1"));
        assertTrue(accepting.networkToldConnected);
        new AsnlServiceConnection(manager, new ServiceBinding(), "app2").onServiceConnected(null, new Service(-1));
        assertFalse("refused", manager.bindings.containsKey("app2"));

        manager.pending.put("cid1", Arrays.asList("S-42", "other"));
        manager.sentKeys.addAll(Arrays.asList("S-42", "other"));
        new AsnlServiceConnection(manager, info, "app1").onServiceDisconnected(null);
        assertFalse(manager.bindings.containsKey("app1"));
        assertEquals(42, CoreManager.getInstance().getPushConnection().sent.get("S-42").id);
        assertTrue(manager.sentKeys.isEmpty());
    }

    @Test
    public void ownServiceConnectsOnlyWhilePreparingAndItsLossReconnects() throws Exception {
        ConnectionManager manager = new ConnectionManager();
        Service own = new Service(0);
        new MsgServiceConnection(manager).onServiceConnected(null, own);
        assertTrue("not preparing: nothing", manager.events.isEmpty());
        manager.state = ConnectState.prepare;
        new MsgServiceConnection(manager).onServiceConnected(null, own);
        assertEquals(own, manager.binding.getMsgService());
        assertEquals(ConnectAction.connectASNL, manager.events.get(0).action);

        manager.state = ConnectState.passive;
        new MsgServiceConnection(manager).onServiceDisconnected(null);
        assertTrue(CoreManager.getInstance().getPushConnection().disconnected);
        assertEquals(1, manager.reconnects);

        SessionCache.getInstance().schedule(new AnalyzeTask(manager, 10), true);
        SessionCache.getInstance().schedule(new DisconnectTask(manager, 10), true);
        assertTrue(waitFor(() -> manager.events.size() == 2 && manager.disconnects == 1));
        assertEquals(ConnectAction.analyze, manager.events.get(1).action);
    }
}
