// Replacement for the job-model library, which can't be had.
package ru.cluster.xjob.job;

/**
 * Keeps the lock of a job: the buffer of a locked job takes no edit.
 */
public class JobManager {
	private boolean myLocked;

	/**
	 * Locks or unlocks the job.
	 */
	public void setLock(boolean locked) {
		myLocked = locked;
	}

	/**
	 * Returns true while the job is locked.
	 */
	public boolean isLocked() {
		return myLocked;
	}
}
