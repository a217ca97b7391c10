// Replacement for the job-model library, which can't be had.
package ru.cluster.xjob.job;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.text.BadLocationException;

import ru.cluster.dict.Dictionary;
import ru.cluster.xjob.job.reconstruction.InfiniteLoopException;

/**
 * A job: its text buffer and its lock. A new job is locked.
 */
public class Job implements JobBufferable {
	private final JobManager myManager = new JobManager();
	private final JobBuffer myBuffer = new JobBuffer(myManager);
	private boolean myPVRMode;

	private Job(String text) {
		try {
			myBuffer.insertString(0, text, null);
		} catch (BadLocationException e) {
			throw new IllegalStateException(e);
		}
		myManager.setLock(true);
	}

	/**
	 * Makes an empty job; this replacement does not use the dictionary.
	 */
	public static Job createJob(Dictionary dict) throws JobException {
		return new Job("");
	}

	/**
	 * Makes a job holding the text of the file; this replacement does not use the dictionary or
	 * the two options.
	 */
	public static Job loadGSL(File file, Dictionary dict, boolean option1, boolean option2)
			throws JobException, InfiniteLoopException {
		try {
			return new Job(Files.readString(file.toPath()));
		} catch (IOException e) {
			throw new JobException("Cannot read the job file " + file);
		}
	}

	/**
	 * Returns the buffer that holds the job's text.
	 */
	public JobBuffer getBuffer() {
		return myBuffer;
	}

	/**
	 * Returns the manager that keeps the job's lock.
	 */
	public JobManager getManager() {
		return myManager;
	}

	/**
	 * Sets the PVR mode of the job; this replacement only keeps it.
	 */
	public void initPVRMod(boolean pvrMode) {
		myPVRMode = pvrMode;
	}
}
