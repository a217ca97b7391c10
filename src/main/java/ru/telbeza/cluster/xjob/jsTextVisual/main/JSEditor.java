/*
 * Puts a JTextArea whose model is the job's buffer inside a scroll pane and gives each area a
 * JSHelper for F1. The helper has no viewer until setHelpViewer is called on
 * getTextEditor().getHelper(), and pressing F1 calls that viewer, so the viewer must be set first.
 */
package ru.telbeza.cluster.xjob.jsTextVisual.main;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import ru.cluster.xjob.job.Job;

/**
 * A scrolling text editor whose document is the job's buffer, so what is typed is the job's text.
 */
public class JSEditor extends JScrollPane {
	private final TextEditor myTextEditor;

	/**
	 * Makes the editor of the job.
	 */
	public JSEditor(Job job) {
		myTextEditor = new TextEditor(job);
		setViewportView(myTextEditor);
	}

	/**
	 * Returns the text component of the editor.
	 */
	public TextEditor getTextEditor() {
		return myTextEditor;
	}

	/**
	 * The text component, which edits the job's buffer in place.
	 */
	public static class TextEditor extends JTextArea {
		private final JSHelper myHelper;

		TextEditor(Job job) {
			// JTextArea(Document) takes the buffer itself as its model, so typing changes the
			// job's text directly rather than a copy of it.
			super(job.getBuffer());
			// Passing this puts the F1 binding into this area's focused input map, so help only
			// answers while this area has focus.
			myHelper = new JSHelper(this, job);
		}

		/**
		 * Returns the helper that shows help on what stands at the caret.
		 */
		public JSHelper getHelper() {
			return myHelper;
		}
	}
}
