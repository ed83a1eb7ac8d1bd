/*
 * Pairs a server address string with its outdateTime in public mutable fields; toString formats
 * both for logs.
 */
package com.igexin.push.detect;

/**
 * 地址信息封装
 */
public final class ServerAddress {

    public String address;
    public long outdateTime;

    @Override
    public String toString() {
        return "ServerAddress{" +
                "address='" + address + '\'' +
                ", outdateTime=" + outdateTime +
                '}';
    }
}
