// Replacement for the job-model library, which can't be had.
package ru.cluster.xjob.job.reconstruction;

/**
 * Tells that rebuilding a job ran into an endless loop.
 */
public class InfiniteLoopException extends Exception {
	/**
	 * Makes the exception with its message.
	 */
	public InfiniteLoopException(String message) {
		super(message);
	}
}
