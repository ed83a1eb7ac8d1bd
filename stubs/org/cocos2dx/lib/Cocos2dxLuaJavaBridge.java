/*
 * Stand-in for the Cocos2d-x Lua bridge (outside code, not rebuilt). There is no Lua state here:
 * each call to a global Lua function is recorded in order, so that a run can print what reached
 * Lua and a test can read it.
 */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {
    private static final List<String> calls = new ArrayList<String>();

    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        synchronized (calls) {
            calls.add(luaFunctionName + " " + value);
        }
        // Always 0 here, while Cocos2d-x runs that Lua function.
        return 0;
    }

    /** The calls so far, each "name value", oldest first. */
    public static List<String> getCalls() {
        synchronized (calls) {
            return new ArrayList<String>(calls);
        }
    }

    public static void clearCalls() {
        synchronized (calls) {
            calls.clear();
        }
    }
}
