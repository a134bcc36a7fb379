/*
 * Checked exception that carries only the caller's message and no cause.
 */
package com.ali.andlabs.exception;

/**
 * A failure on the server's side; the user is told the server had an error.
 */
public class ServerException extends Exception {

	public ServerException(String message) {
		super(message);
	}
}
