package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class ChangeAccountListener implements SQResultListener {
    final SqwanSdkAdapter adapter;

    ChangeAccountListener(SqwanSdkAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Failure is only logged; the game gets no callback.
     */
    public void onFailture(int paramInt, String paramString) {
        System.out.println(paramString);
    }

    public void onSuccess(Bundle paramBundle) {
        // Treated as a normal login, so isChangeUser stays false.
        this.adapter.saveSessionAndLogin(paramBundle, false);
    }
}
