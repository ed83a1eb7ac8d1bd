/*
 * Stand-in for the Ajb game SDK's request and result codes (outside code).
 */
package com.ajb.ajb_game_sdk_lib.constant;

public class SdkConfig {
    public static int GAME_AUTHORIZATION_REQUEST = 1001;
    public static int GAME_AUTHORIZATION_RESULT_SUCCESS = 1;
    public static int GAME_SECONDARY_AUTHORIZATION_RESULT_SUCCESS = 2;
    public static int GAME_AUTHORIZATION_RESULT_FAIL = 3;
}
