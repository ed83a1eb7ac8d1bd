/*
 * Stand-in for the Ajb game SDK's init data (outside code).
 */
package com.ajb.ajb_game_sdk_lib.model;

public class GameInitData {
}
