/*
 * Wraps a socket's input stream in a buffer; read returns the byte count, or -1 at the end of the
 * stream.
 */
package com.igexin.socket.task;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SocketReader {
    BufferedInputStream in;

    public SocketReader(InputStream in){
        this.in = new BufferedInputStream(in);
    }

    public int read(byte[] buffer) throws IOException {
            return in.read(buffer);
    }

    public void close() throws IOException {
            in.close();
    }
}
