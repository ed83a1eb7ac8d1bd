/* Stand-in for the push SDK's network kinds (outside code). */
package com.igexin.push.detect;

public enum NetworkType {
    WIFI, MOBILE
}
