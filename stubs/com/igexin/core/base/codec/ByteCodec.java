/*
 * Stand-in for the push SDK's byte codec (outside code): a reversible byte scramble, each byte
 * XORed with a key that changes with its position, so that decode(encode(b)) gives b again.
 */
package com.igexin.core.base.codec;

public class ByteCodec {
    private static byte[] scramble(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ (i * 31 + 7));
        }
        return out;
    }

    public static byte[] encode(byte[] data) {
        return scramble(data);
    }

    public static byte[] decode(byte[] data) {
        return scramble(data);
    }
}
