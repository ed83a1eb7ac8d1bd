/* Stand-in for the push SDK's probe of one address (outside code): the address, and how long its connect took. */
package com.igexin.push.detect;

public class DetectTask {
    private final String address;
    long time = Long.MAX_VALUE;

    public DetectTask(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /** The address a connection should use. */
    public String getDetectAddress() {
        return address;
    }

    /** Milliseconds the last connect took; Long.MAX_VALUE until one succeeded. */
    public long getTime() {
        return time;
    }
}
