/*
 * Stand-in for the LB SDK's result (outside code); code 1 is success.
 */
package com.lb.sdk.bean;

public class Response {
    private final int code;

    public Response(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
