package com.igexin.a.a.b.a.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.igexin.a.a.c.a;

import java.net.Socket;

/**
 * Bound to the main looper, so every case below runs on the main thread, one message at a time.
 */
class i extends Handler {
    final d a_3;

    public i(d util) {
        super(Looper.getMainLooper());
        a_3 = util;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (!a_3.isSocketOpen()) {
                    a_3.e();
                }
                break;

            case 1:
                a_3.k = false;
                break;

            case 2:
                // 连接成功
                a_3.onConnected((Socket) msg.obj);
                break;

            case 3:
                if (a_3.isClosed()) {
                    a_3.g();
                }
                break;

            case 4:
                a_3.k();

                // With reader, writer and connect task all null, e(false) is called directly;
                // otherwise the branch depends on isClosed().
                if (a_3.getReader() == null &&
                        a_3.getWriter() == null &&
                        a_3.getConnectTask() == null) {
                    com.igexin.push.core.a.e.a().e(false);
                } else {
                    if (a_3.isClosed()) {
                        a_3.g();
                    } else {
                        a_3.f();
                    }
                }
                break;

            case 5:
                if (a_3.isClosed()) {
                    a.b("SocketManager" + "|tcp is already close, auto reconnect immediately ########");
                    // msg.obj must be a non-null Boolean; a null would fail on unboxing.
                    com.igexin.push.core.a.e.a().e((boolean) msg.obj);
                } else {
                    // Only logged; this branch starts no reconnect.
                    a.b("SocketManager" + "|auto reconnect will run after tcp close ########");
                }
                break;
            default:
                break;
        }
    }
}
