// Replacement for the job-model library, which can't be had.
package ru.cluster.xjob.job;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The text of a job, as a Swing document that takes no edit while the job is locked.
 */
public class JobBuffer extends PlainDocument {
	/** An instruction: name(value, name=value, ...). */
	private static final Pattern INSTRUCTION = Pattern.compile("(\\w+)\\s*\\(([^()]*)\\)");

	private final JobManager myManager;

	JobBuffer(JobManager manager) {
		myManager = manager;
	}

	@Override
	public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
		if (!myManager.isLocked()) {
			super.insertString(offset, text, attributes);
		}
	}

	@Override
	public void remove(int offset, int length) throws BadLocationException {
		if (!myManager.isLocked()) {
			super.remove(offset, length);
		}
	}

	/**
	 * Returns the whole text of the job.
	 */
	public String getText() {
		try {
			return getText(0, getLength());
		} catch (BadLocationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Returns the instructions that the current text holds, in order.
	 */
	public List<JobInstruction> getInstructions() {
		List<JobInstruction> instructions = new ArrayList<JobInstruction>();
		Matcher m = INSTRUCTION.matcher(getText());
		while (m.find()) {
			instructions.add(new JobInstruction(m));
		}
		return instructions;
	}
}
