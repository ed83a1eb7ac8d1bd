/* Stand-in for the Gfan SDK's init control (outside code): only its listener type is used. */
package com.mappn.sdk.init;

public class InitControl {
    public interface Listener {
    }
}
