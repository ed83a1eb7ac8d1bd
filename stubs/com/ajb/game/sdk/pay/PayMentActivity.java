/*
 * Stand-in for the Ajb SDK's payment screen (outside code): it pays as StandIn says, unpaid unless
 * a test sets it, and returns at once; a payment returns data, a cancel none.
 */
package com.ajb.game.sdk.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import standin.StandIn;

public class PayMentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (StandIn.paid) {
            setResult(0, new Intent().putExtra("userDefined", getIntent().getStringExtra("userDefined")));
        } else {
            setResult(0);
        }
        finish();
    }
}
