/*
 * Stand-in for the Ledi SDK's float view (outside code): only its back-key listener type.
 */
package com.ledi.floatwindow.util;

public class FloatView {
    public interface KeyBackListener {
        void onClickBack(boolean clicked);
    }
}
