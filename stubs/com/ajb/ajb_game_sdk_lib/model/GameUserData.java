/*
 * Stand-in for the Ajb game SDK's user data (outside code): the wallet of the signed-in user.
 */
package com.ajb.ajb_game_sdk_lib.model;

public class GameUserData {
    private final Wallet wallet = new Wallet();

    public Wallet getWallet() {
        return wallet;
    }

    public static class Wallet {
        public int getPresent_total() {
            return 0;
        }
    }
}
