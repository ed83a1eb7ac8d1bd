/*
 * Turns the SQwan init result into initOnFinish: code 0 with a success message, or -1 with a
 * failure message. The SDK's own error code and text are dropped.
 */
package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class SqwanInitListener implements SQResultListener {
    final SqwanSdkAdapter adapter;

    SqwanInitListener(SqwanSdkAdapter adapter) {
        this.adapter = adapter;
    }

    public void onFailture(int errCode, String errMsg) {
        this.adapter.callBack.initOnFinish("初始化失败,获取参数失败", -1);
    }

    public void onSuccess(Bundle bundle) {
        this.adapter.callBack.initOnFinish("初始化成功", 0);
    }
}
