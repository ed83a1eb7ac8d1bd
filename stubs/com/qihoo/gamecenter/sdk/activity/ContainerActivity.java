/*
 * Stand-in for the 360 SDK's container screen (outside code): the Matrix stand-in answers
 * for it without showing it.
 */
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
