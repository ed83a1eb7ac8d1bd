/*
 * Stand-in for the Ajb game SDK's initializer (outside code).
 */
package com.ajb.ajb_game_sdk_lib;

import android.content.Context;

public class SDKInitializer {
    public static void createInstance(Context context) {
    }
}
