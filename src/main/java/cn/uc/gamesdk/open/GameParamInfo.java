/*
 * Serializable bean holding a game's launch parameters: game, CP and server ids, screen
 * orientation, a debug host, a server name and two feature flags. Callers fill it through setters.
 * toBundleObject then copies only the three ids and the two flags into an Android Bundle, leaving
 * out orientation, debug host and server name.
 */
package cn.uc.gamesdk.open;

import android.os.Bundle;

import java.io.Serializable;

public class GameParamInfo implements Serializable {
    /**
     * Fixed explicitly so serialized instances stay readable across recompiles while the field set
     * is unchanged.
     */
    private static final long serialVersionUID = -764793689144915374L;
    private int mGameId;
    /**
     * Starts as portrait; setOrientation stores whatever it is given, null included.
     */
    private UCOrientation mOrientation = UCOrientation.PORTRAIT;

    private String mDebugHost = "";

    private int mCpId;
    private int mServerId;
    private boolean mEnableUserChange;
    private boolean mEnablePayHistory;
    private String _ServerName;

    public GameParamInfo() {
    }

    public int getCpId() {
        return this.mCpId;
    }

    public String getDebugHost() {
        return this.mDebugHost;
    }

    public int getGameId() {
        return this.mGameId;
    }

    public UCOrientation getOrientation() {
        return this.mOrientation;
    }

    public int getServerId() {
        return this.mServerId;
    }

    /**
     * Null is reported as an empty string, unlike getDebugHost, which returns whatever was set,
     * null included.
     */
    public String getServerName() {
        return this._ServerName == null ? "" : this._ServerName;
    }

    public boolean isEnablePayHistory() {
        return this.mEnablePayHistory;
    }

    public boolean isEnableUserChange() {
        return this.mEnableUserChange;
    }

    public void setCpId(int cpId) {
        this.mCpId = cpId;
    }

    public void setDebugHost(String _debugHost) {
        this.mDebugHost = _debugHost;
    }

    public void setEnablePayHistory(boolean enablePayHistory) {
        this.mEnablePayHistory = enablePayHistory;
    }

    public void setEnableUserChange(boolean enableUserChange) {
        this.mEnableUserChange = enableUserChange;
    }

    public void setGameId(int gameId) {
        this.mGameId = gameId;
    }

    public void setOrientation(UCOrientation _orientation) {
        this.mOrientation = _orientation;
    }

    public void setServerId(int serverId) {
        this.mServerId = serverId;
    }

    public void setServerName(String serverName) {
        this._ServerName = serverName;
    }

    /**
     * Builds a new Bundle on each call, so setter changes made afterwards do not reach a bundle
     * already returned.
     */
    public Bundle toBundleObject() {
        Bundle bundle = new Bundle();
        bundle.putInt("cpId", this.mCpId);
        bundle.putInt("gameId", this.mGameId);
        bundle.putInt("serverId", this.mServerId);
        bundle.putBoolean("enablePayHistory", this.mEnablePayHistory);
        bundle.putBoolean("enableUserChange", this.mEnableUserChange);
        return bundle;
    }
}
