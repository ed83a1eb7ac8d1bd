/*
 * Exercises the push client's SessionCache under Robolectric. acquire installs a cache lookup that
 * hands back a prepared Job, so the session runs that job and reports its outcome through the
 * job's callback and an ExpiryPolicy. The first test follows a timed job to expiry and a throwing
 * job to an error status, then checks that the session runs jobs again after release. The second
 * schedules a DbSetupTask that loads a table, then a DbTask that inserts a row, then a second
 * setup whose reload must see that row. The tests wait on latches or poll with waitFor, because
 * the work may finish after the call that scheduled it returns.
 */
package com.igexin.push.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.igexin.base.core.task.socket.TaskCache;
import com.igexin.codec.CodecNode;
import com.igexin.codec.Request;
import com.igexin.codec.SessionCache;
import com.igexin.push.core.db.DbTable;
import com.igexin.timing.task.ExpiryPolicy;
import com.igexin.timing.task.ScheduledTask;
import com.igexin.timing.task.api.ResultCallback;
import com.igexin.timing.task.api.TaskStatus;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The push client's timed tasks, its session cache and its database tasks. */
@RunWith(RobolectricTestRunner.class)
public class PushTasksTest {
    /**
     * A Request whose execute only counts down ran, so a test can wait for the session to run it.
     */
    static class Job extends Request {
        final CountDownLatch ran = new CountDownLatch(1);
        final BlockingQueue<TaskStatus> heard = new LinkedBlockingQueue<TaskStatus>();
        /**
         * The callback adds each TaskStatus it is handed to heard, in arrival order, so the test
         * can poll for each status with a timeout.
         */
        final ResultCallback callback = heard::add;

        Job() {
            // The name must match the key that the cache installed by acquire answers to.
            super("push.job", null);
        }

        @Override
        protected void execute() {
            ran.countDown();
        }

        @Override
        public int getTypeId() {
            return 7;
        }
    }

    /**
     * Counts its own onExpired call so the test can wait for the policy to fire; isExpired is
     * inherited and is called directly below.
     */
    static class Expiry extends ExpiryPolicy {
        final CountDownLatch expired = new CountDownLatch(1);

        @Override
        public void onExpired(ScheduledTask task) {
            expired.countDown();
        }
    }

    /**
     * Polls every 20 ms for at most 250 rounds, about five seconds, then checks once more so that
     * a condition turning true during the last sleep still counts; on timeout it returns false
     * instead of throwing.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /**
     * Replaces the shared session's TaskCache with one whose find returns the given job for
     * "push.job" and null for any other name, so only the latest job is found and acquireCached
     * returns it, as the first test asserts.
     */
    private static Request acquire(final Job job, Expiry expiry, long timeoutMillis) {
        SessionCache session = SessionCache.getInstance();
        session.setCache(new TaskCache() {
            @Override
            public Object find(String name, int flags, CodecNode codec) {
                return "push.job".equals(name) ? job : null;
            }
        });
        return session.acquireCached("push.job", 0, null, "payload", false, 1, timeoutMillis, (byte) 0, null,
                job.callback, 1, expiry);
    }

    @Test
    public void aTaskPastItsTimeoutExpiresAndAReleasedSessionIsReused() throws Exception {
        Job job = new Job();
        Expiry expiry = new Expiry();
        // With a 1500 ms timeout the job is expected to come back from the lookup, run once, and
        // then expire.
        assertEquals(job, acquire(job, expiry, 1500));
        assertTrue(job.ran.await(5, TimeUnit.SECONDS));
        // 1000 ms after its start the job is still inside its 1500 ms timeout, so the policy must
        // not call it expired yet.
        assertFalse("within its second", expiry.isExpired(job.startTime + 1000, job));
        assertTrue("expired by its policy", expiry.expired.await(5, TimeUnit.SECONDS));
        assertEquals("its callback hears the expiry", TaskStatus.error, job.heard.poll(5, TimeUnit.SECONDS));
        // After the single poll the queue must be empty, so the normal end of the run added no
        // status of its own.
        assertTrue("a task that ended well reported nothing", job.heard.isEmpty());

        Job failing = new Job() {
            @Override
            protected void execute() {
                throw new IllegalStateException("no route");
            }
        };
        // The exception thrown from execute is expected to reach the callback as TaskStatus.error.
        acquire(failing, new Expiry(), -1);
        assertEquals("its callback hears the failure", TaskStatus.error, failing.heard.poll(5, TimeUnit.SECONDS));

        // After release the same singleton must still accept and run a new job.
        SessionCache.getInstance().release();
        Job again = new Job();
        acquire(again, new Expiry(), -1);
        assertTrue("the released session runs tasks again", again.ran.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void setupCreatesTheTablesAndADbTaskWritesToThem() throws Exception {
        final CountDownLatch loaded = new CountDownLatch(1);
        // Overrides loadTable only to signal, after the real load, that the setup task reached
        // this table.
        final DbTable messages = new DbTable("push_msg", "id INTEGER PRIMARY KEY, msg TEXT") {
            @Override
            public void loadTable(SQLiteDatabase db) {
                super.loadTable(db);
                loaded.countDown();
            }
        };
        DbSetupTask setup = new DbSetupTask();
        setup.addTable(messages);
        SessionCache.getInstance().schedule(setup, true);
        assertTrue("set up", loaded.await(5, TimeUnit.SECONDS));

        // The row sets only msg; id is INTEGER PRIMARY KEY, which SQLite fills with the next rowid
        // when no value is given.
        ContentValues row = new ContentValues();
        row.put("msg", "hello");
        final CountDownLatch written = new CountDownLatch(1);
        SessionCache.getInstance().schedule(new DbTask(row) {
            @Override
            public void prepare() {
                // db and values are supplied by DbTask; values holds the row passed to the
                // constructor.
                db.insert("push_msg", null, values);
                written.countDown();
            }
        }, true);
        assertTrue(written.await(5, TimeUnit.SECONDS));

        // A second setup reloads the same table object, so its rows must now include the inserted
        // message; waitFor polls because the reload may finish after schedule returns.
        DbSetupTask load = new DbSetupTask();
        load.addTable(messages);
        SessionCache.getInstance().schedule(load, true);
        assertTrue(waitFor(() -> messages.getRows().size() == 1));
        assertEquals("hello", messages.getRows().get(0).getAsString("msg"));
    }
}
