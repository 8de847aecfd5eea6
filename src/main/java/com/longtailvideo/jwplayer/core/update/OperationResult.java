package com.longtailvideo.jwplayer.core.update;

/**
 * Used to return complex update results from the async task
 */
public final class OperationResult {

	/**
	 * Code -1 means success; any other code is a failure whose message is user-facing text.
	 */
	public OperationResult(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int code;
	public String message;
}
