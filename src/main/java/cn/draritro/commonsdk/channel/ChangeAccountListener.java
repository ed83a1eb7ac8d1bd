/*
 * Handles the outcome of the changeAccount call made by switchAccount. On success the bundle goes
 * to saveSessionAndLogin with changeUser false; on failure only the message is printed.
 */
package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class ChangeAccountListener implements SQResultListener {
    final SqwanSdkAdapter adapter;

    ChangeAccountListener(SqwanSdkAdapter adapter) {
        this.adapter = adapter;
    }

    public void onFailture(int code, String msg) {
        System.out.println(msg);
    }

    public void onSuccess(Bundle bundle) {
        this.adapter.saveSessionAndLogin(bundle, false);
    }
}
