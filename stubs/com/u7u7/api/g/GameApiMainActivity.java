/*
 * Stand-in for the U7 payment screen (outside code, a payment service): it pays as StandIn says,
 * unpaid unless a test sets it, and returns at once.
 */
package com.u7u7.api.g;

import android.app.Activity;
import android.os.Bundle;

import standin.StandIn;

public class GameApiMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(StandIn.paid ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
