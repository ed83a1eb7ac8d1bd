/* Stand-in for the Gfan SDK's pay result (outside code). */
package com.mappn.sdk.gfanpay;

public class GfanPayResult {
    public enum StatusCode {
        Success, Fail, Cancel
    }

    private final StatusCode statusCode;

    public GfanPayResult(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }
}
