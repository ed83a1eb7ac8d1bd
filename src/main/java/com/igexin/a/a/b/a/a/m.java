package com.igexin.a.a.b.a.a;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class m {

    BufferedInputStream a;


    public m(InputStream in){
        this.a = new BufferedInputStream(in);
    }

    public int a(byte[] buffer) throws IOException {
            // Returns the bytes read, or -1 at end of stream.
            return a.read(buffer);
    }

    public void a() throws IOException {
            a.close();
    }
}
