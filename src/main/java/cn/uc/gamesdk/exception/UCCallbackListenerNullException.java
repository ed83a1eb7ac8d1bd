/*
 * Checked exception carrying an optional message and cause; each constructor hands its arguments
 * directly to the matching Exception constructor.
 */
package cn.uc.gamesdk.exception;

public class UCCallbackListenerNullException extends Exception {

	private static final long serialVersionUID = 2730064570783636270L;

	public UCCallbackListenerNullException() {
		super();
	}

	public UCCallbackListenerNullException(String detailMessage) {
		super(detailMessage);
	}

	public UCCallbackListenerNullException(String detailMessage,
			Throwable throwable) {
		super(detailMessage, throwable);
	}

	public UCCallbackListenerNullException(Throwable throwable) {
		super(throwable);
	}

}
