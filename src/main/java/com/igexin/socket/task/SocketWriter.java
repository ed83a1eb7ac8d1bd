/*
 * Buffers bytes for a socket's output stream.
 */
package com.igexin.socket.task;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SocketWriter {
    private BufferedOutputStream out;

    public SocketWriter(OutputStream out){
        this.out = new BufferedOutputStream(out);
    }

    public void close() throws IOException {
            out.close();
    }

    public void write(byte[] bytes) throws IOException {
            out.write(bytes, 0,  bytes.length);
            // Flushing after every write sends each packet at once instead of waiting for the
            // buffer to fill.
            out.flush();
    }
}
