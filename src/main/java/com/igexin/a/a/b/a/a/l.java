package com.igexin.a.a.b.a.a;

import android.text.TextUtils;

import com.igexin.a.a.c.a;

import java.util.concurrent.locks.Lock;

public final class l extends a_2 {
    public com.igexin.a.a.b.b i;
    private com.igexin.a.a.b.d N;
    private com.igexin.a.a.b.a.a.a.c M;
    n j;

    public l(n writer, com.igexin.a.a.b.b connection, com.igexin.a.a.b.d config) {
        super(-2036, null, connection);
        this.i = connection;
        this.N = config;
        this.j = writer;
    }

    @Override
    public final int b() {
        return -2036;
    }

    public void a(com.igexin.a.a.b.a.a.a.c listener) {
        this.M = listener;
    }

    @Override
    public void f() {
        super.f();
        if (M != null) {
            a.b("SocketWriteTask | socket write task finish ### ");
            // An EXCEPTION with an empty g reports nothing to M.
            if (f_2 == b.EXCEPTION) {
                if (!TextUtils.isEmpty(this.g)) {
                    M.a(new Exception(this.g));
                }
            } else if (f_2 == b.INTERRUPT) {
                M.a(this);
            }
        }
        // M is cleared after the callbacks, so a later f() sends none.
        M = null;
    }

    @Override
    public void a_() {
        super.a_();
        Thread thread = Thread.currentThread();
        a.b("SocketWriteTask | write thread : " + thread + " is running");
        d manager = d.a();
        // Stops when h is cleared by h() or by an exception, when the thread is interrupted, or
        // when e is set.
        while (h && !thread.isInterrupted() && !this.e) {
            try {
                k task;

                Lock lock = manager.a_3;
                lock.lock();
                // await releases the lock while waiting, and h() wakes it with signalAll. The
                // queue may still be empty after waking, so poll can return null and the loop
                // repeats.
                if (manager.c_3.isEmpty()) {
                    manager.b.await();
                }
                task = manager.c_3.poll();
                if (task != null) {
                    // d_3 is set even when the write below is skipped.
                    task.d_3 = N;
                }

                if (task != null &&
                        N != null &&
                        j != null &&
                        !this.e) {
                    this.f_2 = b.NORMAL;
                    // 发包
                    j.a((byte[]) i.d(null, N, task.c));
                    a.b("2.8SocketWriteTask|" + task.toString() + " --> " + task.c.getClass().getSimpleName() + "-- send task success");
                    if (M != null && !this.e) {
                        // 发包结果回调
                        M.a(task);
                    }
                }
            } catch (Exception e) {
                h = false;

                // An INTERRUPT set by h() is kept, so f() reports an interrupt rather than an
                // error.
                if (this.f_2 != b.INTERRUPT) {
                    this.f_2 = b.EXCEPTION;
                    this.g = e.toString();
                }
            } finally {
                try {
                    // The catch covers an unlock when lock() did not succeed.
                    manager.a_3.unlock();
                } catch (Exception ignore) {
                }
            }
        }

        this.e = true;
        a.b("SocketWriteTask | socket write task break ######");
    }

    public void h() {
        h = false;
        f_2 = b.INTERRUPT;
        d manager = d.a();
        try {
            // When e is already set the lock is not taken, and the unlock in finally fails into
            // the ignored catch.
            if (!this.e) {
                manager.a_3.lock();
                d.a().b.signalAll();
            }
        } catch (Exception ignored) {
        } finally {
            try {
                manager.a_3.unlock();
            } catch (Exception ignored) {
            }
        }
    }
}
