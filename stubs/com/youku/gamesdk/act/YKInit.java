/*
 * Stand-in for the Youku game SDK's init (outside code): it succeeds.
 */
package com.youku.gamesdk.act;

import android.app.Activity;

import com.youku.gamesdk.data.Bean;

import standin.StandIn;

public class YKInit {
    public YKInit(Activity activity) {
    }

    public void init(final YKCallBack callBack) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(new Bean());
            }
        });
    }
}
