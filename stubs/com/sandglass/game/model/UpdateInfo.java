/*
 * Stand-in for the Sandglass SDK's update check result (outside code).
 */
package com.sandglass.game.model;

public class UpdateInfo {
    private final String url;

    public UpdateInfo(String url) {
        this.url = url;
    }

    public boolean isUpdate() {
        return url != null;
    }

    public String getUrl() {
        return url;
    }
}
