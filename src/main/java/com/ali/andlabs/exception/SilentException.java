/*
 * Checked exception holding just a message; it adds no state or behaviour.
 */
package com.ali.andlabs.exception;

/**
 * A failure that is handled without a message to the user.
 */
public class SilentException extends Exception {

	public SilentException(String message) {
		super(message);
	}
}
