/*
 * Stand-in for the device-id SDK's AID manager (outside code). The AID server cannot be had: an
 * AID is made here from the app key and the utdid, kept per app key, and given to the callback on
 * a worker thread, as the SDK answers after its request.
 */
package com.ta.utdid2.aid;

import android.content.Context;
import android.content.SharedPreferences;

import com.ut.device.AidCallback;

import java.util.UUID;

public class AidManager {
    private static AidManager instance;

    private final SharedPreferences prefs;

    private AidManager(Context context) {
        prefs = context.getSharedPreferences("aid", Context.MODE_PRIVATE);
    }

    public static synchronized AidManager getInstance(Context context) {
        if (instance == null) {
            instance = new AidManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The AID kept for the app key, or "" before one was requested. */
    public String getValue(String appkey, String token, String utdid) {
        return prefs.getString(appkey, "");
    }

    public void requestAid(final String appkey, String token, final String utdid, final AidCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String aid = UUID.nameUUIDFromBytes((appkey + "/" + utdid).getBytes()).toString();
                prefs.edit().putString(appkey, aid).commit();
                callback.onAidEventChanged(1000, aid);
            }
        }).start();
    }
}
