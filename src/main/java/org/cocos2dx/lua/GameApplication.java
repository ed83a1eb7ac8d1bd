/*
 * Application subclass that starts the CommonSdkManger plugin and games API during startup and
 * keeps a static reference to itself. It also records added activities so that exit() can finish
 * them and then kill the process.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.draritro.commonsdk.CommonSdkManger;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class GameApplication extends Application {
    public JSONObject phoneInfoJson;

    private static GameApplication instance;

    private List<Activity> mList = new LinkedList();

    /**
     * Returns null until onCreate has run.
     */
    public synchronized static GameApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        mList.add(activity);
    }

    public void exit() {
        try {
            for (Activity activity : mList) {
                if (activity != null)
                    activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 退出
            int pid = android.os.Process.myPid();
            // Runs in finally, so the process is killed even if finishing an activity throws.
            android.os.Process.killProcess(pid);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Plugin setup runs before super.attachBaseContext is called.
        CommonSdkManger.getInstance().initPluginInAppcation(base);

        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        CommonSdkManger.getInstance().initGamesApi(this);

        super.onCreate();

        // Set only after SDK init and super.onCreate, so getInstance returns null during those
        // calls.
        instance = this;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
