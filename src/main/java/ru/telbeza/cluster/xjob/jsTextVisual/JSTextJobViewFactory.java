/*
 * Builds the text view of a job as a JSEditor, which edits the job's own buffer and binds F1 help.
 */
package ru.telbeza.cluster.xjob.jsTextVisual;

import javax.swing.JComponent;

import ru.cluster.xjob.job.Job;
import ru.telbeza.cluster.xjob.jsTextVisual.main.JSEditor;

/**
 * Makes the text view of a job.
 */
public class JSTextJobViewFactory {
	/**
	 * Returns a new text editor of the job.
	 */
	public JComponent createJobView(Job job) {
		return new JSEditor(job);
	}
}
