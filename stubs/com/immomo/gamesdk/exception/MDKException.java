/* Stand-in for the MoMo game SDK's error (outside code). */
package com.immomo.gamesdk.exception;

public class MDKException extends Exception {
    public MDKException(String message) {
        super(message);
    }
}
