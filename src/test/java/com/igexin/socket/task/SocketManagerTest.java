/*
 * Drives SocketManager against loopback servers using a LineCodec that turns each payload into a
 * UTF-8 line and records each decoded line. The first test points PUSH_CmAddress at a refused port
 * and expects the disconnect path. It then points the setting at a listening server, accepts on a
 * helper thread while the main looper keeps running, writes a task's payload out through the codec
 * and reads a line back in through it. The other tests check the deadline order of
 * TimedSocketTask, and check that interrupting a SocketConnectTask ends a blocked connect and
 * closes a socket it has just opened.
 */
package com.igexin.socket.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.igexin.codec.CodecNode;
import com.igexin.codec.HandlerMessage;
import com.igexin.codec.Request;
import com.igexin.codec.SessionCache;
import com.igexin.push.core.control.CoreController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lua.GameLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The push connection: connect, write through the codec chain, read, and disconnect. */
@RunWith(RobolectricTestRunner.class)
public class SocketManagerTest {
    /** One text a line. */
    static class LineCodec extends CodecNode {
        /**
         * Each decoded line is queued here so the test can wait for it with a timeout.
         */
        final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<String>();

        LineCodec() {
            super("line", true);
        }

        @Override
        public Object encodeValue(Request request, HandlerMessage handler, Object data) {
            // The trailing newline is what lets the peer's readLine return the payload.
            return (data + "\n").getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public Object decodeValue(Request request, HandlerMessage handler, Object data) {
            // data must be a byte array; trim strips the line ending, and any other surrounding
            // whitespace, before the text is recorded.
            String text = new String((byte[]) data, StandardCharsets.UTF_8).trim();
            received.add(text);
            return text;
        }
    }

    /**
     * Runs the paused Robolectric main looper between checks so that work posted there gets done;
     * 500 rounds of 10 ms bound the wait at about five seconds.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    /**
     * Accepts on a helper thread because a blocking accept on the test thread would leave the main
     * looper idle, and the connect being waited for may need that looper; the test thread keeps
     * running the looper through waitFor.
     */
    private static Socket acceptWhileIdling(final ServerSocket server) throws Exception {
        final LinkedBlockingQueue<Socket> accepted = new LinkedBlockingQueue<Socket>();
        new Thread(() -> {
            try {
                accepted.add(server.accept());
            } catch (Exception e) {
                // nothing connected: the test fails below
            }
        }).start();
        assertTrue("connected", waitFor(() -> !accepted.isEmpty()));
        return accepted.take();
    }

    @Test
    public void connectsWritesAndReadsAndARefusalDisconnects() throws Exception {
        SocketManager manager = SocketManager.getInstance();
        LineCodec codec = new LineCodec();
        manager.setConfig(codec);

        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close();
        GameLauncher.setting("PUSH_CmAddress", "socket://127.0.0.1:" + closed.getLocalPort());
        // Marking the controller connected first makes the refusal visible: the assertion waits
        // for the flag to drop to false.
        CoreController.getInstance().setConnected(true);
        manager.wakeUp();
        assertTrue("refused: the disconnect path", waitFor(() -> !CoreController.getInstance().isConnected()));
        assertFalse(manager.isSocketOpen());

        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        GameLauncher.setting("PUSH_CmAddress", "socket://127.0.0.1:" + server.getLocalPort());
        // Bounds the helper thread's accept to five seconds so that it cannot block forever.
        server.setSoTimeout(5000);
        manager.wakeUp();
        Socket peer = acceptWhileIdling(server);
        // readLine below fails after five seconds instead of hanging if nothing is written.
        peer.setSoTimeout(5000);
        assertTrue(waitFor(manager::isSocketOpen));

        TimedSocketTask hello = new TimedSocketTask("push.hello", codec);
        hello.payload = "hello";
        // The task carries the codec, so its payload reaches the socket as the line that
        // encodeValue builds.
        SessionCache.getInstance().schedule(hello, true);
        BufferedReader in = new BufferedReader(new InputStreamReader(peer.getInputStream(), StandardCharsets.UTF_8));
        assertEquals("hello", in.readLine());

        OutputStream out = peer.getOutputStream();
        out.write("welcome\n".getBytes(StandardCharsets.UTF_8));
        out.flush();
        // decodeValue trims, so "welcome\n" arrives as "welcome".
        assertEquals("welcome", codec.received.poll(5, TimeUnit.SECONDS));
        peer.close();
        server.close();
    }

    @Test
    public void tasksSortByDeadline() {
        TimedSocketTask longer = new TimedSocketTask("push.long", null);
        longer.timeoutSeconds = 30;
        longer.startTime = 1000;
        TimedSocketTask shorter = new TimedSocketTask("push.short", null);
        shorter.timeoutSeconds = 10;
        shorter.startTime = 1025;
        // The shorter task starts later, so ordering by start alone would put it second. Counting
        // timeouts as seconds on a millisecond clock gives deadlines of 1025 + 10000 = 11025 and
        // 1000 + 30000 = 31000, which puts it first; adding the seconds unconverted would give
        // 1035 against 1030.
        assertTrue(new TaskComparator(null).compare(shorter, longer) < 0);
    }

    @Test
    public void anInterruptAbortsAConnectAndClosesItsSocket() throws Exception {
        ServerSocket full = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        // Fills the accept queue, so that a further connect waits.
        for (boolean waiting = false; !waiting;) {
            try {
                // Each connect takes a backlog slot; once the queue is full the next one gets no
                // answer within 200 ms, and its timeout ends the loop.
                new Socket().connect(full.getLocalSocketAddress(), 200);
            } catch (java.net.SocketTimeoutException e) {
                waiting = true;
            }
        }
        GameLauncher.setting("PUSH_CmAddress", "socket://127.0.0.1:" + full.getLocalPort());
        SocketConnectTask connecting = new SocketConnectTask(null);
        Thread thread = new Thread(connecting::begin);
        thread.start();
        // The 300 ms pause lets the thread get into the blocked connect before the interrupt.
        Thread.sleep(300);
        connecting.interrupt();
        // The join is bounded at three seconds, so a connect that ignores the interrupt shows up
        // as a live thread rather than a hung test.
        thread.join(3000);
        assertFalse("the connect was aborted", thread.isAlive());
        full.close();

        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        GameLauncher.setting("PUSH_CmAddress", "socket://127.0.0.1:" + server.getLocalPort());
        SocketConnectTask interrupted = new SocketConnectTask(null);
        // Interrupting before begin: the connect still reaches this listening server, and the task
        // is expected to close that socket, which the peer sees as end of stream (-1).
        interrupted.interrupt();
        interrupted.begin();
        Socket peer = server.accept();
        peer.setSoTimeout(3000);
        assertEquals("the connected socket is closed", -1, peer.getInputStream().read());
        peer.close();
        server.close();
    }
}
