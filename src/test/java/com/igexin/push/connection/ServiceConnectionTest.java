/*
 * Checks how ConnectionManager shares one push connection across apps' push services. A Service
 * stub answers onASNLConnected with a fixed code and records the network-connected call. service()
 * registers it so Robolectric hands it to whoever binds the intent, and waitFor idles the main
 * looper, where binding replies arrive. The tests then read the manager's bindings, pending
 * packets, sent keys and events, and the state of the CoreManager push connection.
 */
package com.igexin.push.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.RuntimeEnvironment;

/** Sharing one push connection between apps: the bindings, packets and states the classes set. */
@RunWith(RobolectricTestRunner.class)
public class ServiceConnectionTest {
    static class Service extends GexinMsgServiceStub {
        /**
         * The code returned by every onASNLConnected call: the tests use 0 to accept the
         * connection and -1 to refuse it.
         */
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

    /** Runs the main looper, where Android answers a binding, until the condition holds. */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of idling plus a 20 ms sleep, about 5 s in all, followed by one last
        // check that gives the result.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** The app's push service, which Android hands to whoever binds it. */
    private static Intent service(String app, Service binder) {
        ComponentName name = new ComponentName(app, "com.igexin.sdk.PushService");
        Intent intent = new Intent().setComponent(name);
        // Without this registration, Robolectric has no binder to deliver when bindService is
        // called for this component.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, name, binder);
        return intent;
    }

    @Test
    public void aBoundServiceGetsItsConnectionUnlessItRefusesAndADisconnectResendsItsPackets() throws Exception {
        ConnectionManager manager = new ConnectionManager();
        // The active state and the network flag are set before the bind, and the accepted service
        // is then told the network is connected.
        manager.state = ConnectState.active;
        ServiceBinding info = new ServiceBinding();
        info.setCid("cid1");
        CoreStatus.networkConnected = true;
        Service accepting = new Service(0);
        assertTrue(manager.bindService("app1", info, service("app1", accepting)));
        assertTrue(waitFor(() -> accepting.networkToldConnected));
        assertEquals(info, manager.bindings.get("app1"));
        ServiceBinding refused = new ServiceBinding();
        manager.bindService("app2", refused, service("app2", new Service(-1)));
        // A refusing service is never recorded in bindings, and disconnecting its connection
        // afterwards must not throw.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("refused", manager.bindings.containsKey("app2"));
        refused.getServiceConnection().onServiceDisconnected(null);

        // Both sent keys are pending for cid1. Disconnecting removes app1's binding, resends the
        // packet under "S-42" with id 42, and empties sentKeys.
        manager.pending.put("cid1", Arrays.asList("S-42", "other"));
        manager.sentKeys.addAll(Arrays.asList("S-42", "other"));
        manager.disconnect(10);
        assertTrue(waitFor(() -> !manager.bindings.containsKey("app1")));
        assertEquals(42, CoreManager.getInstance().getPushConnection().sent.get("S-42").id);
        assertTrue(manager.sentKeys.isEmpty());
    }

    @Test
    public void ownServiceConnectsOnlyWhilePreparingAndItsLossReconnects() throws Exception {
        ConnectionManager manager = new ConnectionManager();
        Service own = new Service(0);
        manager.bindMsgService(service("own", own));
        // Binding outside the prepare state records no event.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not preparing: nothing", manager.events.isEmpty());
        manager.state = ConnectState.prepare;
        // In prepare, the bound binder becomes the manager's message service and the first event
        // is connectASNL.
        manager.bindMsgService(service("own", own));
        assertTrue(waitFor(() -> own == manager.binding.getMsgService()));
        assertEquals(ConnectAction.connectASNL, manager.events.get(0).action);

        // When the service is lost while passive, the push connection is disconnected and the
        // reconnect adds an analyze event as the second event.
        manager.state = ConnectState.passive;
        // Android tells the connection its service is gone.
        manager.binding.getServiceConnection().onServiceDisconnected(null);
        assertTrue(CoreManager.getInstance().getPushConnection().disconnected);
        assertTrue("reconnecting analyzes again", waitFor(() -> manager.events.size() == 2));
        assertEquals(ConnectAction.analyze, manager.events.get(1).action);
    }
}
