/*
 * Encodes the bytes written to it as Base64 and passes the characters to a wrapped stream. Each
 * write packs one byte into a 24-bit accumulator, and when three bytes are pending, writeQuantum
 * emits four characters. close flushes a partial group with '=' padding before it closes the
 * wrapped stream, so trailing bytes reach the output only if close is called.
 */
package com.igexin.codec;

import java.io.IOException;
import java.io.OutputStream;

public class Base64OutputStream extends OutputStream {
	/**
	 * Accumulator holding up to three bytes in its low 24 bits, with the first byte in bits
	 * 16..23.
	 */
	private int bits;
	private int lineLength;
	private int lineCount;
	private int pending;
	private OutputStream out;

	public Base64OutputStream(OutputStream out, int lineLength) {
		bits = 0;
		this.out = null;
		this.pending = 0;
		this.lineCount = 0;
		this.lineLength = 0;
		this.out = out;
		this.lineLength = lineLength;
	}

	@Override
	public void close() throws IOException {
		writeQuantum();
		out.close();
	}

	// Writes the buffered bytes as four Base64 characters, padded with '='.
	protected void writeQuantum() throws IOException {
			int firstChar = 61;
			int secondChar = 61;
			if (pending > 0) {
				// A line break is written before a group when lineCount equals lineLength; a
				// lineLength of 0 or less turns wrapping off.
				if ((lineLength > 0) && (lineCount == lineLength)) {
					out.write("\r\n".getBytes());
					lineCount = 0;
				}
				// Shifting left and then unsigned right by 26 isolates one 6-bit field; for
				// example, bits << 8 >>> 26 takes bits 18..23.
				firstChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(bits << 8 >>> 26);
				secondChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(bits << 14 >>> 26);
				char thirdChar = '=';
				if (pending >= 2)
					thirdChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(bits << 20 >>> 26);
				char fourthChar = '=';
				if (pending >= 3)
					fourthChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(bits << 26 >>> 26);
				out.write(firstChar);
				out.write(secondChar);
				out.write(thirdChar);
				out.write(fourthChar);
				lineCount += 4;
				pending = 0;
				bits = 0;
			}
	}

	@Override
	public void write(int ch) throws IOException {
			// Bytes 0, 1 and 2 are shifted left by 16, 8 and 0 bits, so a second byte of 0x41
			// lands as 0x4100.
			bits |= (ch & 0xFF) << 16 - pending * 8;
			pending += 1;
			if (pending == 3)
				writeQuantum();
	}
}
