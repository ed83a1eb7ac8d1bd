/* Stand-in for the push SDK's probe outcomes (outside code). */
package com.igexin.push.detect;

public enum DetectResult {
    SUCCESS, EXCEPTION, FAILED
}
