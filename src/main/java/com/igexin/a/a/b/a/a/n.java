package com.igexin.a.a.b.a.a;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class n {

    private BufferedOutputStream a;

    public n(OutputStream out){
        this.a = new BufferedOutputStream(out);

    }

    public void a() throws IOException {
            a.close();
    }

    public void a(byte[] bytes) throws IOException {
            a.write(bytes, 0,  bytes.length);
            // Flushes after each array, so nothing waits in the buffer for later writes.
            a.flush();
    }

}
