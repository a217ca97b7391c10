// Replacement for the job-model library, which can't be had.
package ru.cluster.xjob.job;

/**
 * What holds a job buffer.
 */
public interface JobBufferable {
	/**
	 * Returns the buffer that holds the job's text.
	 */
	JobBuffer getBuffer();
}
