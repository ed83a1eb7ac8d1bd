/*
 * Stand-in for the AnGuo platform (outside code): it keeps the role data it is given; its exit
 * dialog answers "exit".
 */
package com.anguotech.xsdk;

import android.app.Activity;
import android.content.Intent;

import com.anguotech.xsdk.bean.AGRolerInfo;
import com.anguotech.xsdk.listener.AGExitListener;

import standin.StandIn;

public class AGPlatFormManager {
    private static final AGPlatFormManager instance = new AGPlatFormManager();

    private int lastRoleDataType;

    public static AGPlatFormManager getInstance() {
        return instance;
    }

    public void SetRoleData(Activity activity, int type, AGRolerInfo role) {
        lastRoleDataType = type;
    }

    /** The type of the last role data given (16 on submit, 17 on exit). */
    public int lastRoleDataType() {
        return lastRoleDataType;
    }

    public void Exit(Activity activity, final AGExitListener listener) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.onExit();
            }
        });
    }

    public void OnDestory(Activity activity) {
    }

    public void OnPause(Activity activity) {
    }

    public void OnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void OnNewIntent(Intent intent) {
    }

    public void OnStop(Activity activity) {
    }

    public void OnReStart(Activity activity) {
    }
}
