/*
 * Checks that the device id is non-empty and the same on repeated calls, and that an aid fetched
 * asynchronously for a key is then returned by the synchronous getAid.
 */
package com.ut.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UTDeviceTest {
    @Test
    public void utdidIsStableAndAidComesBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String utdid = UTDevice.getUtdid(context);
        assertFalse(utdid.isEmpty());
        assertEquals(utdid, UTDevice.getUtdid(context));

        // Before any fetch, the synchronous call returns the empty string for key1.
        assertEquals("", UTDevice.getAid("key1", "", context));
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> aid = new AtomicReference<>();
        UTDevice.getAidAsync("key1", "", context, (code, value) -> {
            aid.set(value);
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // After the async callback, getAid must return the value that the callback received.
        assertEquals(aid.get(), UTDevice.getAid("key1", "", context));
    }
}
