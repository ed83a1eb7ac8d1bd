/*
 * Lazily created singleton task manager that reuses cached requests and keeps traffic counters and
 * a key. All three acquire methods funnel into acquireCached, which looks up a request in the
 * TaskCache set by setCache, fills it through initRequest and submits it. When there is no cache,
 * or the found request is cancelled, nothing is submitted and null is returned. setKey stores the
 * raw key together with its MD5 digest.
 */
package com.igexin.codec;

import com.igexin.digest.HashUtil;
import com.igexin.timing.task.api.ResultCallback;
import com.igexin.base.core.task.socket.TaskCache;
import com.igexin.timing.task.api.TimeoutPolicy;
import com.igexin.timing.task.TaskManager;

import java.util.concurrent.TimeUnit;

public class SessionCache extends TaskManager {
	static SessionCache instance;
	public volatile long sendCount;
	public volatile long recvCount;
	public volatile long errorCount;
	public volatile long retryCount;
	TaskCache cache;
	private byte[] rawKey;
	private byte[] key;

	public static SessionCache getInstance() {
		if (instance == null)
			instance = new SessionCache();
		return instance;
	}

	/**
	 * Relies on getInstance having run first; while instance is still null, this throws
	 * NullPointerException.
	 */
	public static void reset() {
		instance.sendCount = 0L;
		instance.errorCount = 0L;
		instance.recvCount = 0L;
		instance.retryCount = 0L;
	}

	public Request acquire(String name, int flags, CodecNode codecNode, Object payload, boolean ignoreTimeout) {
		// Passes defaults of -1 for priority and timeout, a zero streaming byte, no result and no
		// callback.
		return acquireWithOptions(name, flags, codecNode, payload, ignoreTimeout, -1, -1L, (byte)0, null, null);
	}

	public Request acquireWithOptions(String name, int flags, CodecNode codecNode, Object payload, boolean ignoreTimeout, int priority, long timeout, byte streaming, Object result, ResultCallback callback)
	{
		// Passes an offset of 0 and no timeout policy, so the request's configure step is skipped.
		return acquireCached(name, flags, codecNode, payload, ignoreTimeout, priority, timeout, streaming, result, callback, 0, null);
	}

	public Request acquireWithCallback(String name, int flags, CodecNode codecNode, Object payload, boolean ignoreTimeout, int callbackOffset, TimeoutPolicy timeoutPolicy)
	{
		return acquireCached(name, flags, codecNode, payload, ignoreTimeout, -1, -1L, (byte)0, null, null, callbackOffset, timeoutPolicy);
	}

	public Request acquireCached(String name, int flags, CodecNode codecNode, Object payload, boolean ignoreTimeout, int priority, long timeout, byte streaming, Object result, ResultCallback callback, int callbackOffset,
			TimeoutPolicy timeoutPolicy)
	{
		Request req = null;

		if (cache != null) {
			req = (Request)cache.find(name, flags, (CodecNode)codecNode);
			if ((req != null) && (!(req.isCancelled()))) {
				// The timeout policy is applied only when one is given, and before the request is
				// refilled.
				if (timeoutPolicy != null)
					req.configure(callbackOffset, timeoutPolicy);
				initRequest(req, payload, ignoreTimeout, priority, timeout, streaming, result, callback);
				return req;
			}
		}

		return null;
	}

	public void setCache(TaskCache taskCache) {
		this.cache = taskCache;
	}

	boolean initRequest(Request request, Object payload, boolean ignoreTimeout, int priority, long timeout, byte streaming, Object result, ResultCallback callback)
	{
		request.payload = payload;
		request.setTimeout(timeout, TimeUnit.MILLISECONDS);
		// The value passed as priority is stored as the attempt count, while the streaming byte
		// becomes the task priority.
		request.attempts = priority;
		request.setPriority(streaming);
		request.result = result;
		request.setCallback(callback);
		// Returns submit's result, which acquireCached ignores.
		return submit(request, ignoreTimeout);
	}

	public void setKey(byte[] key) {
		this.rawKey = key;
		// The digest is computed once here, so getKey returns the derived 16-byte key without
		// hashing again.
		this.key = HashUtil.md5(key);
	}

	public byte[] getRawKey() {
		return this.rawKey;
	}

	public byte[] getKey() {
		return this.key;
	}

	public final void release() { shutdown(); }
}
