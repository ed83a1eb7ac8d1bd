/* Stand-in for the MoMo game SDK's signed-in user (outside code): the user id, nickname and token. */
package com.immomo.gamesdk.bean;

public class MDKPersional {
    public final String userId;
    public final String name;
    public final String token;

    public MDKPersional(String userId, String name, String token) {
        this.userId = userId;
        this.name = name;
        this.token = token;
    }
}
