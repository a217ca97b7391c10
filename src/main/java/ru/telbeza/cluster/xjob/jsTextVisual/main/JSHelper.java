/*
 * Works as a Swing action. The constructor binds F1 to itself in the editor's focused input map,
 * and actionPerformed maps the caret offset onto the job's parsed instructions to pick the
 * narrowest help. The viewer field starts null and is called on every F1, so setHelpViewer must
 * come first.
 */
package ru.telbeza.cluster.xjob.jsTextVisual.main;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

import ru.cluster.xjob.job.Job;
import ru.cluster.xjob.job.JobInstruction;
import ru.cluster.xjob.job.JobValue;
import ru.cluster.xjob.main.XjobHelpViewable;

/**
 * F1 in the text editor asks the help viewer for help on what stands at the caret: the value
 * under it, else the instruction under it, else the whole job.
 */
public class JSHelper extends AbstractAction {
	private final JTextComponent myEditor;
	private final Job myJob;
	private XjobHelpViewable myHelpViewer;

	/**
	 * Makes the helper of the job's text editor and binds it to F1 there.
	 */
	public JSHelper(JTextComponent editor, Job job) {
		myEditor = editor;
		myJob = job;
		// The key name help joins the input map to the action map; getInputMap() is the map used
		// while the editor holds focus.
		editor.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), "help");
		editor.getActionMap().put("help", this);
	}

	/**
	 * Sets the viewer that shows the help.
	 */
	public void setHelpViewer(XjobHelpViewable helpViewer) {
		myHelpViewer = helpViewer;
	}

	/**
	 * Shows the help on what stands at the caret.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		int caret = myEditor.getCaretPosition();
		// Instructions are checked in buffer order and the first whose span holds the caret wins.
		// Both bounds are compared inclusively, so for a span from 0 to 22, carets 0 and 22 both
		// match.
		for (JobInstruction instr : myJob.getBuffer().getInstructions()) {
			if (caret >= instr.getStart() && caret <= instr.getEnd()) {
				// A value under the caret beats its instruction, so F1 on high in
				// qed_filter(low=5, high=60) shows the value's help and not the filter's.
				for (JobValue value : instr.getValues()) {
					if (caret >= value.getStart() && caret <= value.getEnd()) {
						myHelpViewer.viewHelp(value);
						return;
					}
				}
				myHelpViewer.viewHelp(instr);
				return;
			}
		}
		// Only reached when no instruction span holds the caret, such as on an empty line after
		// the last instruction.
		myHelpViewer.viewHelp(myJob);
	}
}
