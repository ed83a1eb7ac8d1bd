/* Stand-in for one of the push SDK's packet types (outside code): only tested for. */
package com.igexin.push.d.c;

public class f {
}
