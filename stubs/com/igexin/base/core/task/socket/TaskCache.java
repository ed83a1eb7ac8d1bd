/* Stand-in for the push SDK's task cache (outside code): a cached request for a name, flags and codec. */
package com.igexin.base.core.task.socket;

import com.igexin.codec.CodecNode;

public interface TaskCache {
    Object find(String name, int flags, CodecNode codec);
}
