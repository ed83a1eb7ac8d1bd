/*
 * Mutable record of one connection attempt's host, IP, time, timeout and tag, filled and read
 * through plain accessors.
 */
package com.igexin.push.connection;

public class ConnectInfo {
    private String host;

    private String ip;
    /**
     * Stored as given. No unit or range is checked here.
     */
    private long time;
    private long timeout;
    private String tag;

    public String getHost() {
        return this.host;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getIp() {
        return this.ip;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public long getTime() {
        return this.time;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
