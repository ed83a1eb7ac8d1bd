/*
 * Stand-in for the Ajb game SDK (outside code, a sign-in and payment service, not rebuilt): init
 * and user data succeed; the signed-in user's id is what AuthorizationActivity signed in.
 */
package com.ajb.ajb_game_sdk_lib.api;

import android.app.Activity;

import com.ajb.ajb_game_sdk_lib.model.GameInitData;
import com.ajb.ajb_game_sdk_lib.model.GameUserData;
import com.ajb.ajb_game_sdk_lib.net.NetMessage;

import standin.StandIn;

public class GameInterface {
    /** The id AuthorizationActivity signed in; 0 when nobody is. */
    public static int dyId;

    public interface GameInitDataCallback {
        void onSeccuss(GameInitData data);

        void onFail(NetMessage msg);
    }

    public interface GameInitUserDataCallback {
        void onSeccuss(GameUserData data);

        void onFail(NetMessage msg);
    }

    public interface GameExitCallback {
        void onExit();
    }

    public static void initData(Activity activity, final GameInitDataCallback callback) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onSeccuss(new GameInitData());
            }
        });
    }

    public static void initUserData(Activity activity, final GameInitUserDataCallback callback) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onSeccuss(new GameUserData());
            }
        });
    }

    public static void exit(Activity activity, GameExitCallback callback) {
        dyId = 0;
        callback.onExit();
    }

    public static int getDyId(Activity activity) {
        return dyId;
    }
}
