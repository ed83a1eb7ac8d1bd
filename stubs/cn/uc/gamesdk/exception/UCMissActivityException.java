/* Stand-in for the UC game SDK's missing-activity error (outside code). */
package cn.uc.gamesdk.exception;

public class UCMissActivityException extends Exception {
    public UCMissActivityException(String message) {
        super(message);
    }
}
