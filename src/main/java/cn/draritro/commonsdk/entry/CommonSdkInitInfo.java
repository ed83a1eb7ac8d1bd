package cn.draritro.commonsdk.entry;

/**
 * What the game hands to the channel layer at init.
 */
public class CommonSdkInitInfo {
    private boolean debug;
    /**
     * Landscape unless the game sets otherwise.
     */
    private boolean landScape = true;
    private int fromId3k = -1;
    /**
     * No setter: location stays 0 for a new instance.
     */
    private int location;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isLandScape() {
        return landScape;
    }

    public void setLandScape(boolean landScape) {
        this.landScape = landScape;
    }

    /** The 3K platform source id, -1 when unset. */
    public int getFromId3k() {
        return fromId3k;
    }

    public void setFromId3k(int fromId3k) {
        this.fromId3k = fromId3k;
    }

    /** Where the float button starts, 0 to 7 around the screen edge. */
    public int getLocation() {
        return location;
    }
}
