/* Stand-in for the push SDK's follow-up database command (outside code): its code; it caches no request. */
package com.igexin.push.database;

import com.igexin.base.core.task.socket.TaskCache;
import com.igexin.codec.CodecNode;

public class DbOperation implements TaskCache {
    public final int code;

    public DbOperation(int code) {
        this.code = code;
    }

    @Override
    public Object find(String name, int flags, CodecNode codec) {
        return null;
    }
}
