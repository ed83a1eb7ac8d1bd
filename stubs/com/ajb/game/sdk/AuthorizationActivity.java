/*
 * Stand-in for the Ajb SDK's sign-in screen (outside code): it signs in the account StandIn names
 * (none: failed) and returns at once.
 */
package com.ajb.game.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.ajb.ajb_game_sdk_lib.api.GameInterface;
import com.ajb.ajb_game_sdk_lib.constant.SdkConfig;

import standin.StandIn;

public class AuthorizationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = StandIn.account;
        if (account == null) {
            setResult(SdkConfig.GAME_AUTHORIZATION_RESULT_FAIL);
        } else {
            GameInterface.dyId = account.hashCode() & 0x7fffffff;
            setResult(SdkConfig.GAME_AUTHORIZATION_RESULT_SUCCESS);
        }
        finish();
    }
}
