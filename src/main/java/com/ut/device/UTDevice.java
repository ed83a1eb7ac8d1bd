/*
 * Static facade that reads the device utdid and passes it, with the caller's appkey and utdid, to
 * the AidManager singleton for a synchronous or callback-based aid lookup.
 */
package com.ut.device;

import android.content.Context;

import com.ta.utdid2.aid.AidManager;

public class UTDevice {
    public static String getAid(String appkey,String utdid,Context c){
        return AidManager.getInstance(c).getValue(appkey,utdid,getUtdid(c));
    }

    public static void getAidAsync(String appkey,String utdid,Context c,AidCallback callback){
        AidManager.getInstance(c).requestAid(appkey,utdid,getUtdid(c),callback);
    }

    public static String getUtdid(Context c){
        // Delegates to the same-named class in the com.ta.utdid2.device package.
        return com.ta.utdid2.device.UTDevice.getUtdid(c);
    }
}
