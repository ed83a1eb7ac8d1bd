/*
 * Stand-in for the Ajb game SDK's error message (outside code).
 */
package com.ajb.ajb_game_sdk_lib.net;

public class NetMessage {
}
