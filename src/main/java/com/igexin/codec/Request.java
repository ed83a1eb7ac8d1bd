/*
 * Scheduled task that bundles a name, payload, handler and codec chain for one request. reset
 * flushes the chain without forcing it, clears every field, and then runs the base reset.
 */
package com.igexin.codec;

import com.igexin.timing.task.ScheduledTask;

public abstract class Request extends ScheduledTask {
	public Request(String name, CodecNode executor) {
		this(0, name, executor);
	}

	public Request(int flags, String name, CodecNode executor) {
		super(flags);
		// A null name leaves the field unset; any other name is split and rejoined through
		// TextUtil.
		if (name != null) this.name = decodeName(name);
		chain = executor;
	}

	private String decodeName(String name) {
		String[] sKey = TextUtil.split(name);
		return TextUtil.join(sKey);
	}

	@Override
	public void reset() {
		if (chain != null)
			chain.flush(false);
		chain = null;
		handler = null;
		payload = null;
		name = null;
		super.reset();
	}

	public CodecNode chain;
	public Object payload;
	public HandlerMessage handler;
	public String name;
}
