/*
 * Carries, as an int id beside its cause, the stage at which a request failed. MaibaBaseActivity
 * passes that id to onLoaded as the message's what and shows it in a toast.
 */
package com.elvora.maiba.lc.exception;

/**
 * A request that failed: NET_ERROR when the server could not be read, DATA_ERROR when its reply
 * was not JSON.
 */
public class LCException extends Exception {

	public static final int NET_ERROR = 1;
	public static final int DATA_ERROR = 2;

	private final int errId;

	public LCException(int errId, Throwable cause) {
		super(cause);
		this.errId = errId;
	}

	public int getErrId() {
		return errId;
	}

}
