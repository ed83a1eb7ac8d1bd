/*
 * Stand-in for the U7 login screen (outside code, a sign-in service): it signs in the account
 * StandIn names and returns its "username"; with none the user backs out and it returns no data.
 */
package com.u7u7.api.g;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import standin.StandIn;

public class GameApiLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = StandIn.account;
        if (account == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("username", account));
        }
        finish();
    }
}
