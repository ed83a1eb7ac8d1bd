/*
 * Process-wide singleton that owns one TCP session: a connect task, then a reader and a writer
 * over the connected socket, all scheduled on SessionCache, with their callbacks posting numbered
 * messages to SocketHandler. It also tracks timed tasks: scheduleTask keeps those with a timeout
 * in timerTasks, sorted by deadline, and arms a SessionCache alarm, and onClassArrived expires or
 * retires one of them and rearms. addTask only queues into pendingTasks and signals condition.
 * timerTasks and nextDelay are guarded by the static syncLock.
 */
package com.igexin.socket.task;

import android.os.Message;

import com.igexin.codec.CodecNode;
import com.igexin.codec.HandlerMessage;
import com.igexin.codec.SessionCache;
import com.igexin.base.core.log.Logger;
import com.igexin.timing.task.TaskManager;
import com.igexin.push.core.control.CoreController;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class SocketManager {
    private static SocketManager instance;
    private static final Object syncLock = new Object();
    private CodecNode config;
    public Condition condition;
    SocketConnectTask connectTask;
    SocketHandler handler;
    public Lock lock;
    /**
     * Milliseconds to the next alarm: set from the head task in scheduleTask and lowered to the
     * smallest remaining delay in onClassArrived.
     */
    private long nextDelay;
    public ConcurrentLinkedQueue<TimedSocketTask> pendingTasks;
    SocketReadTask reader;
    /**
     * start acts only while this is false, and it sets it to true.
     */
    boolean running;
    private HandlerMessage session;
    private Socket socket;
    private final Comparator taskComparator;
    public List<TimedSocketTask> timerTasks;
    SocketWriteTask writer;

    private SocketManager() {
        this.lock = new ReentrantLock();
        this.condition = this.lock.newCondition();
        this.pendingTasks = new ConcurrentLinkedQueue<>();
        this.timerTasks = new ArrayList<>();
        this.taskComparator = new TaskComparator(this);
        this.handler = new SocketHandler(this);
    }

    public static synchronized SocketManager getInstance() {
        synchronized (SocketManager.class) {
            if (instance == null) {
                instance = new SocketManager();
            }
        }
        return instance;
    }

    /**
     * An Exception from offer or signalAll is logged and the lock released; an Error reaches the
     * outer catch, which releases the lock and rethrows.
     */
    public void addTask(TimedSocketTask task) {
        try {
            try {
                this.lock.lock();
                this.pendingTasks.offer(task);
                // signalAll requires holding lock, so it sits inside the locked region; it wakes
                // every thread waiting on condition.
                this.condition.signalAll();
                try {
                    this.lock.unlock();
                } catch (Exception e) {
                }
            } catch (Exception e2) {
                Logger.log("SocketManager|add socket task : " + e2.toString());
                try {
                    this.lock.unlock();
                } catch (Exception e3) {
                }
            }
        } catch (Throwable th) {
            try {
                this.lock.unlock();
            } catch (Exception e4) {
            }
            throw th;
        }
    }

    /**
     * Ignores the socket if closeAll has interrupted connectTask meanwhile; a null connectTask or
     * a failure opening either stream lands in the catch and becomes a disconnect request.
     */
    void onConnected(Socket socket) {
        try {
            if (!this.connectTask.isInterrupted()) {
                this.socket = socket;
                this.session = new HandlerMessage();
                startReader(socket);
                startWriter(socket);
            }
        } catch (Exception e) {
            Logger.log("2.8SocketManager|" + e.toString());
            sendDisconnect();
        }
    }

    void scheduleTask(TimedSocketTask task) {
        // A task lacking a positive timeout or a timeoutPolicy is marked finished at once and
        // never tracked.
        if (task.timeoutSeconds > 0 && task.timeoutPolicy != null) {
            long currentTimeMillis = System.currentTimeMillis();
            task.setStartTime(currentTimeMillis);
            synchronized (syncLock) {
                this.timerTasks.add(task);
                // After sorting, index 0 has the earliest deadline; nextDelay
                // uses only its timeoutSeconds, e.g. 30 gives 30000 ms.
                Collections.sort(this.timerTasks, this.taskComparator);
                this.nextDelay = TimeUnit.SECONDS.toMillis(this.timerTasks.get(0).timeoutSeconds);
                // Only a sole entry arms the alarm; for example, 20 s at time T sets T + 20000 +
                // alarmOffset. With more entries, only nextDelay changes, even if the new task
                // sorts first.
                if (this.nextDelay > 0 && this.timerTasks.size() == 1) {
                    Logger.log("SocketManager|add : " + task.toString() + " --- " + task.payload.getClass().getSimpleName() + " set alarm delay = " + (this.nextDelay + TaskManager.alarmOffset));
                    SessionCache.getInstance().setAlarm(((this.nextDelay + currentTimeMillis) + TaskManager.alarmOffset));
                }
            }
            return;
        }
        task.markFinished();
    }

    private void startReader(Socket socket) throws IOException {
        // Reader and writer take config at creation; setConfig pushes later changes into the live
        // ones.
        this.reader = new SocketReadTask(new SocketReader(socket.getInputStream()), this.config, this.session);
        this.reader.setListener(new ReadCallback(this));
        SessionCache.getInstance().schedule(this.reader, true);
    }

    private void startWriter(Socket socket) throws IOException {
        this.writer = new SocketWriteTask(new SocketWriter(socket.getOutputStream()), this.config, this.session);
        this.writer.setListener(new WriteCallback(this));
        SessionCache.getInstance().schedule(this.writer, true);
    }

    /**
     * The old connectTask is replaced without being interrupted; closeAll is what interrupts it.
     */
    final void reconnect() {
        Logger.log("SocketManager | tcp is disconnect, wake up, reconnect tcp");
        this.connectTask = new SocketConnectTask(new ConnectCallback(this));
        SessionCache.getInstance().schedule(this.connectTask, true);
    }

    /**
     * Shuts down connect, writer, reader and socket in that order, swallowing each close failure
     * so later steps still run; the fields stay set until clearReferences.
     */
    final void closeAll() {
        if (this.connectTask != null) {
            this.connectTask.interrupt();
        }
        if (this.writer != null) {
            this.writer.cancel();
            if (this.writer.writer != null) {
                try {
                    this.writer.writer.close();
                } catch (Exception e) {
                }
            }
        }
        if (this.reader != null) {
            this.reader.cancel();
            if (this.reader.reader != null) {
                try {
                    this.reader.reader.close();
                } catch (Exception e2) {
                }
            }
        }
        if (this.socket != null) {
            try {
                if (!this.socket.isClosed()) {
                    this.socket.close();
                }
            } catch (Exception e3) {
            }
        }
    }

    /**
     * Only the first call while running is false clears the old session objects and marks the core
     * as not connected.
     */
    final void start() {
        if (!this.running) {
            this.running = true;
            clearReferences();
            CoreController.getInstance().setConnected(false);
        }
    }

    private void clearReferences() {
        if (this.writer != null) {
            this.writer.writer = null;
            this.writer = null;
        }
        if (this.reader != null) {
            this.reader.reader = null;
            this.reader = null;
        }
        this.connectTask = null;
        this.socket = null;
        this.session = null;
    }

    /**
     * True only when no connect, reader or writer task is unfinished, so having no tasks at all
     * also gives true; for example, connect finished, reader null and writer running gives false.
     */
    final boolean isConnected() {
        if (this.connectTask != null && !this.connectTask.finished) {
            return false;
        }
        if (this.reader == null || this.reader.finished) {
            return this.writer == null || this.writer.finished;
        } else {
            return false;
        }
    }

    final boolean isSocketOpen() {
        return this.socket != null ? !this.socket.isClosed() : false;
    }

    /**
     * Cancels the alarm, then finishes and empties the timed and pending tasks; pendingTasks is
     * reached through instance, which is this object once getInstance has made it.
     */
    final void cancelAll() {
        SessionCache.getInstance().cancelAlarm();
        Logger.log("SocketManager|cancel alrm +++");
        synchronized (syncLock) {
            if (!this.timerTasks.isEmpty()) {
                Iterator<TimedSocketTask> it = this.timerTasks.iterator();
                while (it.hasNext()) {
                    it.next().markFinished();
                }
                this.timerTasks.clear();
            }
        }
        if (!instance.pendingTasks.isEmpty()) {
            Iterator<TimedSocketTask> it2 = instance.pendingTasks.iterator();
            while (it2.hasNext()) {
                it2.next().markFinished();
            }
            instance.pendingTasks.clear();
        }
    }

    /**
     * The first expired task is finished, handed to its policy's onExpired and removed; the scan
     * stops and onAlarmTimeout follows. Otherwise the head is finished, cancelled and removed
     * anyway, and if tasks remain an alarm is set from nextDelay, which the scan may have lowered
     * using every remaining delay, the head's included.
     */
    public void onClassArrived(String className) {
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (syncLock) {
            Logger.log("2.8SocketManager|class : " + className + " arrive---");
            boolean expired = false;
            Iterator<TimedSocketTask> it = this.timerTasks.iterator();
            while (it.hasNext()) {
                TimedSocketTask task = it.next();
                // Tasks after an expired one are not examined, so their delays never reach
                // nextDelay.
                if (task.timeoutPolicy.isExpired(currentTimeMillis, task)) {
                    task.markFinished();
                    task.timeoutPolicy.onExpired(task);
                    expired = true;
                    it.remove();
                    break;
                } else {
                    long remainingDelay = task.timeoutPolicy.remainingDelay(currentTimeMillis, task);
                    // A negative nextDelay is replaced outright; otherwise only a smaller delay
                    // wins, so a nextDelay of 30000 and a remaining delay of 12000 gives 12000.
                    if (this.nextDelay < 0 || this.nextDelay > remainingDelay) {
                        this.nextDelay = remainingDelay;
                    }
                }
            }
            // The alarm is cancelled in both branches; only the non-expired branch may set
            // another.
            SessionCache.getInstance().cancelAlarm();
            if (expired) {
                Logger.log("2.8SocketManager|remove timer task, time out");
                onAlarmTimeout();
            } else {
                if (this.timerTasks.size() > 0) {
                    TimedSocketTask firstTask = this.timerTasks.get(0);
                    firstTask.markFinished();
                    SessionCache.getInstance().cancel(firstTask);
                    this.timerTasks.remove(firstTask);
                    Logger.log("2.8SocketManager|remove : " + firstTask.toString() + " -- " + firstTask.payload.getClass().getSimpleName());
                }
                int size = this.timerTasks.size();
                Logger.log("2.8SocketManager" + ("remove timer task, timerTask size = " + size));
                if ((size > 0) && (this.nextDelay > 0)) {
                    Logger.log("SocketManager|time task list not empty, set alarm delay = " + this.nextDelay);
                    SessionCache.getInstance().setAlarm(((currentTimeMillis + this.nextDelay) + TaskManager.alarmOffset));
                }
            }
        }
    }

    /**
     * The flag travels boxed as obj under code 5.
     */
    public synchronized void sendStateMessage(boolean now) {
        Message message = Message.obtain();
        message.obj = Boolean.valueOf(now);
        message.what = 5;
        this.handler.sendMessage(message);
    }

    /**
     * Posts code 4, which onAlarmTimeout also posts; connect, read and write errors all arrive
     * here.
     */
    public synchronized void sendDisconnect() {
        this.handler.sendEmptyMessage(4);
    }

    public void wakeUp() {
        this.handler.sendEmptyMessage(0);
    }

    /**
     * Also updates a live reader and writer; the writer's field for it is named connection.
     */
    public void setConfig(CodecNode codecNode) {
        this.config = codecNode;
        if (this.reader != null) {
            this.reader.config = codecNode;
        }
        if (this.writer != null) {
            this.writer.connection = codecNode;
        }
    }

    public synchronized void onAlarmTimeout() {
        Logger.log("SocketManager|alarm timeout, disconnect tcp #########");
        this.handler.sendEmptyMessage(4);
    }
}
