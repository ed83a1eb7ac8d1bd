/* Stand-in for the push SDK's address parser (outside code): "scheme://host:port" as {scheme, host, port}. */
package com.igexin.base.core.codec;

public class AddressParser {
    public static String[] parse(String address) {
        int scheme = address.indexOf("://");
        int port = address.lastIndexOf(':');
        if (scheme < 0 || port <= scheme + 3) {
            throw new IllegalArgumentException("not scheme://host:port: " + address);
        }
        return new String[] { address.substring(0, scheme), address.substring(scheme + 3, port),
                address.substring(port + 1) };
    }
}
