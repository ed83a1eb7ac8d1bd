/*
 * Static bridge that lets the host activity's lifecycle calls reach the YsdkChannel handlers of
 * the adapter set up by init. init stores the activity and this instance in static fields. Every
 * static forward goes through instance, which is null until init has run, so these calls must come
 * after init.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;

public class YsdkActivityDelegate extends YsdkChannel {
    static YsdkChannel instance;
    static Activity activity;

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        instance.handleActivityResult(requestCode, resultCode, data);
    }

    public static void onNewIntent(Intent data) {
        instance.handleNewIntent(activity, data);
    }

    public static void onStart() {
        instance.handleStart(activity);
    }

    public static void onStop() {
        instance.handleStop(activity);
    }

    /**
     * Pause and resume use the activity passed in; the other forwards use the one saved in init.
     */
    public static void onPause(Activity activity) {
        instance.handlePause(activity);
    }

    public static void onResume(Activity activity_) {
        instance.handleResume(activity_);
    }


    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack callBack) {
        super.init(activity, commonSdkInitInfo, callBack);
        YsdkActivityDelegate.activity = activity;
        instance = this;
    }

}
