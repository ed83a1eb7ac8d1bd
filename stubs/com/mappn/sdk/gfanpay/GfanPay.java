/* Stand-in for the Gfan SDK's pay control (outside code): only its listener is used. */
package com.mappn.sdk.gfanpay;

public class GfanPay {
    public interface Listener {
        void onComplete(GfanPayResult result);
    }
}
