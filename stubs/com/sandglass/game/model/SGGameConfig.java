/*
 * Stand-in for the Sandglass SDK's configuration (outside code).
 */
package com.sandglass.game.model;

public class SGGameConfig {
    private boolean debugState;
    private String location;
    private int orientation;
    private String advertiseId;
    private String productId;
    private String signKey;
    private android.os.Bundle channelParameter;

    public void setDebugState(boolean debugState) {
        this.debugState = debugState;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setorientation(int orientation) {
        this.orientation = orientation;
    }

    public void setAdvertiseId(String advertiseId) {
        this.advertiseId = advertiseId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public void setChannelParameter(android.os.Bundle channelParameter) {
        this.channelParameter = channelParameter;
    }
}
