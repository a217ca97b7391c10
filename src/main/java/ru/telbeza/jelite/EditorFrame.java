/*
 * Holds one job in an internal window, with a text view and a flow view of it side by side in a
 * split pane, and saves the job's buffer text to the file. The flow pane starts collapsed: a
 * hierarchy listener waits until the splitter is shown and laid out, then moves the divider to the
 * right edge, and toggleFlowEditor later moves it between the middle and the right edge.
 */
package ru.telbeza.jelite;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import ru.cluster.xjob.flowVisual.FlowJobViewFactory;
import ru.cluster.xjob.job.Job;
import ru.cluster.xjob.job.JobException;
import ru.telbeza.cluster.xjob.jsTextVisual.JSTextJobViewFactory;
import ru.telbeza.cluster.xjob.jsTextVisual.main.JSEditor;
import ru.telbeza.utils.Translator;

public class EditorFrame extends JInternalFrame {
	private final Job myJob;
	private String myFilename;
	private final JSplitPane mySplitter;
	/**
	 * Whether the flow pane is shown; false keeps the divider at the right edge so only the text
	 * view is visible.
	 */
	private boolean myFlowEditorEnabled = false;

	public EditorFrame(Job job, String filename, JobEditorLight parent) throws JobException {
		super(filename, true, true, true, true);

		myJob = job;

		myFilename = filename;

		// The close button only fires events; any closing must be done by a listener or caller.
		setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);

		JSEditor uiView = (JSEditor) parent.getXjobModel().findPlugin(
			JSTextJobViewFactory.class)
			.createJobView(job);
		uiView.setMinimumSize(new Dimension(100, 50));

		Component flowView = parent.getXjobModel().findPlugin(FlowJobViewFactory.class).createJobView(job);
		flowView.setMinimumSize(new Dimension(100, 50));

		mySplitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, uiView, flowView);
		// Extra width from resizing is split evenly between the two views.
		mySplitter.setResizeWeight(0.5d);
		mySplitter.setDividerSize(10);
		mySplitter.setOneTouchExpandable(true);
		mySplitter.addHierarchyListener(new EditorVisibleChangeListener());

		setContentPane(mySplitter);

		uiView.getTextEditor().getHelper().setHelpViewer(parent.getHelpViewer());
	}

	public void setTitle() {
		setTitle(myFilename);
	}

	public void cut() { /* nop */
	}

	public void copy() { /* nop */ }

	public void paste() { /* nop */ }

	public boolean canPaste() {
		return false;
	}

	public boolean isReadOnly() {
		return false;
	}

	public boolean isDirty() {
		return false;
	}

	public void save() throws JobException {
		File f = new File(myFilename);
		try {
			// A file that cannot be written is created first; createNewFile returns false when it
			// already exists, so an existing read-only file stops the save with an error.
			if (!f.canWrite()) {
				if (!f.createNewFile()) {
					throw new JobException(
							String.format(Translator.translateJobEditorLight("CANNOT_WRITE_FILE"), myFilename));
				}
			}
			try (FileWriter writer = new FileWriter(f.getAbsolutePath())) {
				writer.write(myJob.getBuffer().getText());
			}
		} catch (IOException ioe) {
			// Any I/O failure, including one from creating the file, is reported as a JobException
			// naming the file.
			throw new JobException(String.format(Translator.translateJobEditorLight("CANNOT_WRITE_JOB"), myFilename));
		}
		setTitle();
	}

	public String getFilename() {
		return myFilename;
	}

	public void setFilename(String filename) {
		myFilename = filename;
	}

	public void undo() { /* nop */ }

	public void redo() { /* nop */ }

	public boolean isFlowEditorEnabled() {
		return myFlowEditorEnabled;
	}

	public void toggleFlowEditor() {
		if (isFlowEditorEnabled()) {
			mySplitter.setDividerLocation(1.0);
			myFlowEditorEnabled = false;
		} else {
			mySplitter.setDividerLocation(0.5);
			myFlowEditorEnabled = true;
		}
	}

	private class EditorVisibleChangeListener implements HierarchyListener {
		private boolean initialised = false;

		public void hierarchyChanged(final HierarchyEvent event) {
			if (!initialised && (event.getChangeFlags() & HierarchyEvent.DISPLAYABILITY_CHANGED) != 0) {
				if (mySplitter.isDisplayable()) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							// A proportional divider location needs the splitter's real size, so
							// the task validates and requeues itself until the splitter is valid,
							// and initialised then stops later events from resetting the divider.
							if (mySplitter.isValid()) {
								initialised = true;
								mySplitter.setDividerLocation(myFlowEditorEnabled? 0.5d : 1.0d);
							} else {
								mySplitter.validate();
								SwingUtilities.invokeLater(this);
							}
						}
					});
				}
			}
		}
	}

}
