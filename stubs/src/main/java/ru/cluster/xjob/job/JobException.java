// Replacement for the job-model library, which can't be had.
package ru.cluster.xjob.job;

/**
 * Tells why a job could not be made, read or written.
 */
public class JobException extends Exception {
	/**
	 * Makes the exception with its message.
	 */
	public JobException(String message) {
		super(message);
	}
}
