/*
 * Parses the exit dialog's JSON result, swaps its which codes, and reports the result text and
 * code to the game callback held by QihooSdkAdapter.
 */
package cn.draritro.commonsdk.channel;

import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonBackExitInfo;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class QihooExitCallback implements IDispatcherCallback {
    final QihooSdkAdapter qihooSdk;

    QihooExitCallback(QihooSdkAdapter qihooSdk) {
        this.qihooSdk = qihooSdk;
    }

    @Override
    public void onFinished(String data) {
        // A null or empty result string triggers no callback, so the game is not told about that
        // exit.
        if (!TextUtils.isEmpty(data)) {
            CommonBackExitInfo exitInfo = CommonBackExitInfo.parseJson(data);
            // which 的 0 与 2 互换
            if (exitInfo.which == 2) {
                exitInfo.which = 0;
            } else if (exitInfo.which == 0) {
                exitInfo.which = 2;
            }
            // A which value other than 0 or 2, such as 1, passes through unchanged.
            qihooSdk.callBack.exitViewOnFinish(exitInfo.toString(),
                    exitInfo.which);
        }
    }
}
