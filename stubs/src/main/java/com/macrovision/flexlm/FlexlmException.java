// Stand-in for the licensing library, which can't be had.
package com.macrovision.flexlm;

/**
 * Tells why a licence was refused.
 */
public class FlexlmException extends Exception {
	/**
	 * Makes the exception with its reason.
	 */
	public FlexlmException(String message) {
		super(message);
	}
}
