/*
 * Forms a linked chain of codec stages that transform a value in sequence. linkAfter inserts this
 * node behind a given node. encodeChain recurses to the end of the chain first, so the last node
 * encodes the raw data and each earlier node encodes its successor's output.
 */
package com.igexin.codec;

public abstract class CodecNode {
	public CodecNode(String name, boolean autoFlush) {
		this.name = name;
		this.autoFlush = autoFlush;
	}

	/**
	 * Does nothing when node is null; node's old successor becomes this node's successor.
	 */
	protected final void linkAfter(CodecNode node) {
		if (node != null) {
			CodecNode tmp = node.next;
			node.next = this;
			previous = node;
			next = tmp;
		}
	}

	public void flush(boolean force) {
		// Auto-flushing nodes keep their links unless force is true; otherwise every following
		// link is cut one at a time.
		if ((autoFlush) && (!(force))) return;
		while (next != null) {
			CodecNode tmp = next.next;
			next.next = null;
			next = tmp;
		}
	}

	public final Object encodeChain(Request request, HandlerMessage handler, Object data) {
		if (data == null) throw new NullPointerException("Nothing to encode!");
		return encodeValue(request, handler, next == null ? data : next.encodeChain(request, handler, data));
	}

	public abstract Object encodeValue(Request request, HandlerMessage handler, Object data);

	public abstract Object decodeValue(Request request, HandlerMessage handler, Object data);

	protected CodecNode next;
	protected CodecNode previous;
	protected String name;
	protected boolean autoFlush;
}
