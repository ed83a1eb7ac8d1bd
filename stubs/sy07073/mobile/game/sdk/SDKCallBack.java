/*
 * Stand-in for the 07073 SDK's callback (outside code): its answer is JSON text, or a word.
 */
package sy07073.mobile.game.sdk;

public interface SDKCallBack {
    void callback(String result);
}
