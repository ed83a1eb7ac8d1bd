/*
 * Stand-in for the Youku game SDK's result bean (outside code).
 */
package com.youku.gamesdk.data;

public class Bean {
}
