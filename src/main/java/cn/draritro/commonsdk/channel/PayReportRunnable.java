/*
 * Sends one pay session's JSON to the server through the ApiClient for the channel's activity;
 * OnPayNotify runs it on a new thread after a successful pay. When the owning channel's platform
 * field equals 33 the data is reported as a pay success, otherwise as a pay failure.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.ApiClient;

import org.json.JSONObject;

/**
 * 支付上报线程。
 */
class PayReportRunnable implements Runnable {
    final YsdkCallbackListener listener;
    final JSONObject sessionData;

    PayReportRunnable(YsdkCallbackListener listener, JSONObject sessionData) {
        this.listener = listener;
        this.sessionData = sessionData;
    }

    @Override
    public void run() {
        if (listener.loginManager.platform == 33) {
            ApiClient.getInstance(listener.loginManager.getActivity())
                    .reportPaySuccess(YsdkChannel.channel, sessionData);
        } else {
            ApiClient.getInstance(listener.loginManager.getActivity())
                    .reportPayFailure(YsdkChannel.channel, sessionData);
        }
    }
}
